/*
 * Holds login UI and behaviour settings as static, process-wide values that callers set and the
 * login screens read back. Most entries are a public static field with a plain setter and getter,
 * so writing the field directly has the same effect as calling the setter. Force-logout is the
 * exception, because its setter also writes to LoginStore. The text adapter is the one shared
 * object: getTextAdapter rebinds it to the caller's FragmentMessenger on every call.
 */
package com.didi.unifylogin.api;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;

/**
 * 个性化登录配置
 */
public class LoginPreferredConfig {

    /**
     * 强制登出状态标记
     */
    public static boolean forceLogout;

    /**
     * 强制登出，置为 true 时同时标记到登录存储中
     *
     * @param forceLogout true:强制登出；false；反之
     */
    public static void setForceLogout(boolean forceLogout) {
        // The field is stored first so isForceLogout on the next line reads the new value. Only
        // true is pushed to LoginStore, so passing false resets this field but leaves whatever
        // LoginStore already holds.
        LoginPreferredConfig.forceLogout = forceLogout;
        if (isForceLogout()) {
            LoginStore.getInstance().setForceLogout(true);
        }
    }

    public static boolean isForceLogout() {
        return forceLogout;
    }

    /**
     * 是否支持游览模式
     */
    public static boolean guestMode;
    public static boolean isGuestMode() {
        return guestMode;
    }

    public static void setGuestMode(boolean guestMode) {
        LoginPreferredConfig.guestMode = guestMode;
    }

    /**
     * 是否允许注册
     */
    public static boolean allowRegister = true;
    public static boolean isAllowRegister() {
        return allowRegister;
    }

    public static void setAllowRegister(boolean allowRegister) {
        LoginPreferredConfig.allowRegister = allowRegister;
    }

    public static boolean reloginRequired;

    public static void setReloginRequired(boolean reloginRequired) {
        LoginPreferredConfig.reloginRequired = reloginRequired;
    }

    public static boolean isReloginRequired() {
        return reloginRequired;
    }

    /**
     * Null until setBizInfo runs; it is only set together with bizId.
     */
    public static String bizName;

    public static String getBizName() {
        return bizName;
    }

    public static int getBizId() {
        return bizId;
    }

    /**
     * Starts at -1 until setBizInfo runs; -1 is the value LoginStoreApi.isBizLogin takes to mean a
     * check of login alone.
     */
    public static int bizId = -1;

    /**
     * Sets name and id in one call so the two stay paired; neither has a setter of its own.
     */
    public static void setBizInfo(String thisBizName, int thisBizId) {
        bizName = thisBizName;
        bizId = thisBizId;
    }

    public static boolean oneKeyLogin;

    public static boolean isOneKeyLogin() {
        return oneKeyLogin;
    }

    /**
     * 是否显示国家码
     */
    public static boolean showCountryCode = true;

    public static void setShowCountryCode(boolean val) {
        showCountryCode = val;
    }

    public static boolean isShowCountryCode() {
        return showCountryCode;
    }

    public static void setOneKeyLogin(boolean oneKeyLogin) {
        LoginPreferredConfig.oneKeyLogin = oneKeyLogin;
    }

    /**
     * 登录是否进行中
     */
    public static boolean loginInProgress;

    public static void setLoginInProgress(boolean progress) {
        loginInProgress = progress;
    }

    public static boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * 页面样式
     */
    public static int themeStyle = R.style.OneLoginStyle;

    public static void setThemeStyle(int theme) {
        themeStyle = theme;
    }

    public static int getThemeStyle() {
        return themeStyle;
    }

    /**
     * 设置页面文案
     */
    public static LoginTextAdapter textAdapter = new LoginTextAdapter();

    public static void setTextAdapter(LoginTextAdapter adapter) {
        textAdapter = adapter;
    }

    /**
     * Recreates a default adapter if setTextAdapter was given null, then binds the given
     * messenger. This replaces the messenger bound by any earlier call, because the adapter's
     * phone getters read from whichever messenger was bound last.
     */
    public static LoginTextAdapter getTextAdapter(FragmentMessenger fragmentMessenger) {
        if (textAdapter == null) {
            textAdapter = new LoginTextAdapter();
        }
        textAdapter.setMessenger(fragmentMessenger);
        return textAdapter;
    }

    public static String hintText;

    public static void setHintText(String hintText) {
        LoginPreferredConfig.hintText = hintText;
    }

    public static String getHintText() {
        return hintText;
    }

    /**
     * 品牌名称
     */
    public static String brandName;

    public static void setBrandName(String brandName) {
        LoginPreferredConfig.brandName = brandName;
    }

    public static String getBrandName() {
        return brandName;
    }

    /**
     * 登录弹窗是否遮罩返回
     */
    public static boolean dismissOnBack = false;

    public static void setDismissOnBack(boolean dismissOnBack) {
        LoginPreferredConfig.dismissOnBack = dismissOnBack;
    }

    public static boolean isDismissOnBack() {
        return dismissOnBack;
    }

    /**
     * 是否显示隐私协议
     */
    public static boolean showPrivacy = true;

    public static void setShowPrivacy(boolean showPrivacy) {
        LoginPreferredConfig.showPrivacy = showPrivacy;
    }

    public static boolean isShowPrivacy() {
        return showPrivacy;
    }

    /**
     * 是否展示跳过按钮
     */
    public static boolean skipEnabled = false;

    public static void setSkipEnabled(boolean skipEnabled) {
        LoginPreferredConfig.skipEnabled = skipEnabled;
    }

    public static boolean isSkipEnabled() {
        return skipEnabled;
    }

    /**
     * 默认允许短信登录
     */
    public static boolean smsLoginEnabled = true;

    /**
     * 设置是否允许短信方式登录
     */
    public static void setSmsLoginEnabled(boolean smsLoginEnabled) {
        LoginPreferredConfig.smsLoginEnabled = smsLoginEnabled;
    }

    public static boolean isSmsLoginEnabled(){
        return smsLoginEnabled;
    }

    /**
     * 用户协议提示文字
     */
    public static List<String> agreementItems;

    /**
     * 设置协议提示文字
     */
    public static void setAgreementItems(List<String> agreementItems) {
        // Keeps the caller's list reference, so later changes to that list show up through
        // getAgreementItems.
        LoginPreferredConfig.agreementItems = agreementItems;
    }

    public static List<String> getAgreementItems() {
        return agreementItems;
    }

    /**
     * 用户协议项是否默认选中
     */
    public static boolean agreementChecked = true;

    public static void setAgreementChecked(boolean agreementChecked) {
        LoginPreferredConfig.agreementChecked = agreementChecked;
    }

    public static boolean isAgreementChecked() {
        return agreementChecked;
    }

    /**
     * 取消按钮是否可见，true：可见
     */
    public static boolean cancelVisible = true;

    public static boolean isCancelVisible() {
        return cancelVisible;
    }

    public static void setCancelVisible(boolean cancelVisible) {
        LoginPreferredConfig.cancelVisible = cancelVisible;
    }

    /**
     * 重试次数
     */
    public static int retryCount;

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int count) {
        LoginPreferredConfig.retryCount = count;
    }

    /**
     * Kept apart from bizId; it also starts at -1 and changes only through setPreferredBizId or a
     * direct write.
     */
    public static int preferredBizId = -1;
    public static void setPreferredBizId(int bizId) {
        LoginPreferredConfig.preferredBizId = bizId;
    }
    public static int getPreferredBizId() {
        return LoginPreferredConfig.preferredBizId;
    }

    /**
     * Null until setLaws runs; the caller's list is stored by reference.
     */
    public static List<ILoginConfigApi.Law> laws;

    public static List<ILoginConfigApi.Law> getLaws() {
        return laws;
    }

    public static void setLaws(List<ILoginConfigApi.Law> laws) {
        LoginPreferredConfig.laws = laws;
    }

    /**
     * Five levels with ascending values from 0 to 4, so a larger number means a higher level and
     * levels can be compared numerically.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_LOW_MEDIUM = 2;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_HIGH = 4;
}
