/*
 * Non-instantiable holder of marker interfaces. None of them declares a method, so any class can
 * implement one without adding code.
 */
package com.didi.unifylogin.listener;

/**
 * 登录回调的各类监听，由 ListenerManager 登记。
 * 这里只有类型本身：调用方登记和取出监听，回调方法由各业务按需声明。
 */
public final class LoginListeners {

    /**
     * Private, so the holder is never instantiated.
     */
    private LoginListeners() {
    }

    public interface GlobalizationListener {
    }

    public interface LoginListener {
    }

    public interface LoginJumpListener {
    }

    public interface LoginOutListener {
    }

    public interface TokenListener {
    }

    public interface BizLoginListener {
    }

    public interface MultiFactorListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface ModifyPasswordListener {
    }

    /**
     * Named as a delegate rather than a listener, but declared the same empty way as the others.
     */
    public interface GuidePermissionsDelegate {
    }

    public interface LoadingViewListener {
    }

    public interface ModifyEmailListener {
    }

    public interface GetParamsListener {
    }

    public interface SetCellListener {
    }

    public interface PrivacyListener {
    }

    public interface ExtraInfoListener {
    }

    public interface VerifyCodeListener {
    }

    public interface LocationListener {
    }

    public interface CustomStateFragment {
    }

    public interface FaceListener {
    }

    public interface WebViewListener {
    }

    public interface WhatsAppListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface LoginInterceptor {
    }
}
