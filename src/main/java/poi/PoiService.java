/*
 * Provides one process-wide client for the park-line request, bound to BASE_URL, built lazily from
 * the context stored by getInstance.
 */
package poi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

import parkline.ParkLineResponse;

/*
* poi停车线网络请求的实例；采用单例模式
* */
public class PoiService extends BaseRpcService<ParkLineRpcService> {
    public static Context appContext; // 全局的Context
    public static final String BASE_URL = "https://poi.map.example";

    /*
    * 获取全局的Context
    * */
    public static Context getAppContext() {
        return appContext;
    }

    public PoiService(@NonNull Context context) {
        super(context);
    }

    /*
    * 获取单例对象
    * */
    public static PoiService getInstance(Context context) {
        // Every call replaces appContext, but only the first call's value matters: the holder
        // builds INSTANCE once, when it is first touched, and later contexts never reach that
        // instance.
        appContext = context.getApplicationContext();

        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final PoiService INSTANCE = new PoiService(getAppContext());
    }

    @Override
    public Class<ParkLineRpcService> getServiceClass() {
        return ParkLineRpcService.class;
    }

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    /*
    * getEndParkLine请求
    * */
    public void getEndParkLine(Map<String, Object> queryParams, Map<String, Object> bodyParams, RpcService.Callback<ParkLineResponse> callback) {
        // service is null when construction got a null context; the request is then dropped and
        // the callback never runs.
        if (service != null) {
            service.getEndParkLine(queryParams, bodyParams, callback);
        }
    }
}
