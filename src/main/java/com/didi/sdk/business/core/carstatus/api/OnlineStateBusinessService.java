package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

/**
 * 出车状态业务服务：保存待处理的拦截，由拦截界面处理后通过 finishIntercept 回调结果
 */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private InterceptParam pendingIntercept;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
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
