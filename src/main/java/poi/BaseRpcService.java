/*
 * Sets up HTTP RPC clients: the constructor builds an RpcServiceFactory, keeps its https client
 * for cancelling, and binds a proxy of the subclass's interface to the subclass's base URL.
 * Subclasses supply only those two values.
 */
package poi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.net.rpc.http.fiftytwogybzltxi_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/*
* 基于 RpcService 的 HTTP RPC 请求基类
* */
public abstract class BaseRpcService<T extends RpcService> {
    public T service;
    public RpcServiceFactory factory;
    public fiftytwogybzltxi_2 httpClient;
    public static final String SCHEME = "https";

    public BaseRpcService(@NonNull Context context) {
        // A null context returns here, leaving factory, httpClient and service all null.
        if (context == null) {
            return;
        }
        factory = new RpcServiceFactory(context);
        httpClient = (fiftytwogybzltxi_2) factory.fiftytwojmdzepif(SCHEME);
        // Runs the subclass's getBaseUrl and getServiceClass inside this constructor, before
        // subclass fields are set, so both must return fixed values.
        createService(getBaseUrl());
    }

    public void createService(String baseUrl) {
        service = factory.fiftytwocfknkh(getServiceClass(), baseUrl);
    }

    /*
    * 取消网络请求，参数是创建请求时传入的tag
    * */
    public void cancelRequest(Object tag) {
        httpClient.cancel(tag);
    }

    /*
    * 获取service的class对象，service指的是使用接口定义网络请求时定义的接口
    * */
    public abstract Class<T> getServiceClass();

    /*
    * 获取网络请求的baseUrl
    * */
    public abstract String getBaseUrl();
}
