/*
 * Abstract base for one login channel: a subclass supplies its type, platform, login start and
 * activity-result handling, and the base keeps the request code and listener and sends out the
 * result. For notifySuccess or notifyFailure to reach a caller, the subclass must store the
 * listener given to login in the listener field. isSupported defaults to false and isEnabled to
 * true.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录基类
 */

public abstract class AbsThirdPartyLoginBase {

    //请求时使用的requestCode,用于回调的判断
    public int requestCode;
    //场景
    public String platform;
    //名称
    public String name;
    //登陆回调监听器
    public ThirdPartyLoginListener listener = null;

    public AbsThirdPartyLoginBase(String name) {
        this.name = name;
    }

    //登陆的唯一类型,用于区分每中渠道
    public abstract String getType();

    //是否支持登陆
    public boolean isSupported() {
        return false;
    }

    //获取场景
    public abstract String getPlatform();

    //开始登陆请求
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    //登陆回调入口，跳转页面后在onActivityResult方法回调入这个方法中
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    //返回该渠道是否开启
    public boolean isEnabled() {
        return true;
    }

    //获取requestCode
    public int getRequestCode() {
        return requestCode;
    }

    //设置requestCode
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void log(String log) {
        ThirdPartyLoginManager.log(log);
    }

    /**
     * Calls onSuccess at most once, because the listener is cleared afterwards and any later
     * success or failure for the same login is dropped.
     */
    public void notifySuccess(String type, String authCode) {
        log(getType() + "获取成功");
        if (listener != null) {
            listener.onSuccess(type, authCode);
            listener = null;
        }
    }

    public void notifyFailure(Exception e) {
        // A null exception logs an empty suffix but is still passed to onFailure, which then
        // clears the listener in the same way.
        log(getType() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            listener = null;
        }
    }
}
