package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

/**
 * 出车/收车服务：在线状态由 CarStatusManager 保存；到达拦截登记为待处理，由拦截界面处理后通过 finishIntercept 回调结果
 */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private InterceptParam pendingIntercept;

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

    /** 发起拦截：有拦截模型时登记为待处理并返回 true */
    public synchronized boolean intercept(InterceptParam param) {
        if (param == null || param.model == null) {
            return false;
        }
        pendingIntercept = param;
        return true;
    }

    public synchronized InterceptParam getPendingIntercept() {
        return pendingIntercept;
    }

    /** 拦截处理完成：清除待处理拦截并回调结果 */
    public void finishIntercept(int code, int status, String message) {
        InterceptParam param;
        synchronized (this) {
            param = pendingIntercept;
            pendingIntercept = null;
        }
        if (param != null && param.callback != null) {
            param.callback.onResult(code, status, message);
        }
    }
}
