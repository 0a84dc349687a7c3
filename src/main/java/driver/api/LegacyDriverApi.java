package driver.api;

import uz.ApiMarker;

/**
 * DriverApi 兼容类
 */
@Deprecated
@ApiMarker
public interface LegacyDriverApi {

    /**
     * 判断当前司机状态为上线
     */
    boolean isOnline();

    /**
     * 判断当前是否为 debug 模式
     */
    boolean isDebug();

    /**
     * 获取 app 版本
     */
    String getAppVersion();

}
