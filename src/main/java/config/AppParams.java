/*
 * Volatile order id and driver state, both starting empty, shared as common tracking parameters.
 */
package config;

/**
 * 埋点公共参数：当前订单与司机状态，由业务侧更新。
 */
public final class AppParams {
    public static volatile String orderId = "";
    public static volatile String driverState = "";

    private AppParams() {
    }
}
