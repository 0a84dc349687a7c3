package driver.api;

import uz.ApiMarker;

/**
 * 司机端会话接口
 */
@ApiMarker
public interface DriverSession {

    /**
     * 获取 token
     */
    String getToken();

    /**
     * 获取司机 id
     */
    String getDriverId();

    /**
     * 获取用户 id
     */
    String getUserId();

    /**
     * 获取司机昵称
     */
    String getDriverName();

    /**
     * 获取城市 id
     */
    String getCityId();

    /**
     * 获取业务 id
     */
    int getBizType();

    /**
     * 获取入口标识
     */
    int getAppType();

    /**
     * 获取订单 id
     */
    String getOrderId();

    /**
     * 注销登录状态
     */
    void logout();

    /**
     * 重置会话
     */
    void reset();

}
