package com.didi.sdk.business.api;

/**
 * 全局加载态：记录当前是否有加载提示在显示，show 与 dismiss 成对使用
 */
public class LoadingService {

    private static final LoadingService INSTANCE = new LoadingService();

    private volatile boolean showing;

    public static LoadingService getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        showing = true;
    }

    public void hideLoading() {
        showing = false;
    }

    public void dismiss() {
        hideLoading();
    }

    public boolean isShowing() {
        return showing;
    }
}
