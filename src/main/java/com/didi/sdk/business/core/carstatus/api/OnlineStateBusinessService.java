package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.CarStatusManager;

/**
 * 出车/收车服务：在线状态由 CarStatusManager 保存
 */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return CarStatusManager.getInstance().isStartOff();
    }

    /**
     * 出车
     */
    public void startOff() {
        CarStatusManager.getInstance().changeCarStatus(true, 0, 0, false, true, true, null);
    }

    /**
     * 收车
     */
    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        CarStatusManager.getInstance().changeCarStatus(false, 0, 0, false, true, true, null);
    }

    /**
     * 返回数据带有拦截信息时视为不可用：拦截由出车服务自行提示，调用方无需再提示
     */
    public boolean isUnavailable(Object data) {
        return data instanceof OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData
                && ((OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData) data).intercept_data != null;
    }
}
