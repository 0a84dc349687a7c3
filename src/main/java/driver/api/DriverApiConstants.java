/*
 * Holds the driver API log tag and a callback contract that receives either a selected POI or an
 * error string, plus a static openNavi that delegates to SelfNaviActivity.O1.
 */
package driver.api;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 常量类
 */
public class DriverApiConstants {

    /**
     * 司机端API的日志标识
     */
    public static final String TAG_API = "DidiDriverApi";

    public interface NaviCallback {
        void onPoiSelected(RpcPoiBaseInfo poiInfo);

        void onError(String error);
    }

    /**
     * 打开自驾导航
     */
    public static void openNavi() {
        SelfNaviActivity.O1();
    }
}
