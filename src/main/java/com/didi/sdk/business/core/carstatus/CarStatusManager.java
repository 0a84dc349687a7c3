package com.didi.sdk.business.core.carstatus;

/**
 * 司机出车状态：true 为已出车（在线）
 */
public class CarStatusManager {

    private static final CarStatusManager INSTANCE = new CarStatusManager();

    private volatile boolean startOff;

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isStartOff() {
        return startOff;
    }

    public void setOnline(boolean online) {
        startOff = online;
    }

    /**
     * 切换出车状态并回调结果
     *
     * @param isStartOff true 出车，false 收车
     * @param source     发起来源
     * @param reason     原因码
     */
    public void changeCarStatus(boolean isStartOff, int source, int reason, boolean force,
                                boolean showLoading, boolean showToast, Callback callback) {
        setOnline(isStartOff);
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
