/*
 * Shared state holder: the order id and driver state are public static volatile fields, while the
 * tunnel flag sits on the single instance and starts at 0.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * 融合定位状态：当前订单、司机状态与隧道标记（2 表示在隧道中）
 */
public class FLPManager {

    private static final FLPManager INSTANCE = new FLPManager();

    public static volatile String orderId = "";
    public static volatile int driverState = -1;

    private volatile int tunnelFlag = 0;

    private FLPManager() {
    }

    public static FLPManager getInstance() {
        return INSTANCE;
    }

    public int getTunnelFlag() {
        return tunnelFlag;
    }

    public void setTunnelFlag(int tunnelFlag) {
        this.tunnelFlag = tunnelFlag;
    }
}
