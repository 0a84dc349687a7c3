/*
 * Supplies the texts the login pages show, as a base class that callers subclass and install with
 * LoginPreferredConfig.setTextAdapter. By default the bottom and dialog text hooks return null.
 * The six third-party text hooks return the ids stored in LoginThirdApi. The final phone getters
 * read from the messenger bound by LoginPreferredConfig.getTextAdapter.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.phone.PhoneUtils;

/**
 * 登录文案适配器
 */
public class LoginTextAdapter {

    /**
     * Null until setMessenger runs; getFormattedPhone and getRawPhone dereference it, so calling
     * them first throws NullPointerException.
     */
    public FragmentMessenger messenger;
    public final void setMessenger(FragmentMessenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Plain holder for a dialog's title, message and two button labels, returned from
     * getDialogText.
     */
    public static class DialogText {
        public String title;
        public String message;
        public String confirmText;
        public String cancelText;

        public DialogText(String title, String message, String confirmText, String cancelText) {
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
        }
    }

    /**
     * 协议页文案
     */
    public String getBottomText(Context activity) {
        return null;
    }

    /**
     * 第三方登录文案
     */
    public String getThirdPartyText1(Context activity){
        // Falls back to the id stored in slot 1 of LoginThirdApi, which is null if that slot was
        // never set; the other five methods follow the same pattern with their own slot.
        return LoginThirdApi.getThirdPartyAppId1();
    }

    public String getThirdPartyText2(Context activity){
        return LoginThirdApi.getThirdPartyAppId2();
    }

    public String getThirdPartyText3(Context activity){
        return LoginThirdApi.getThirdPartyAppId3();
    }

    public String getThirdPartyText4(Context activity){
        return LoginThirdApi.getThirdPartyAppId4();
    }

    public String getThirdPartyText5(Context activity){
        return LoginThirdApi.getThirdPartyAppId5();
    }

    public String getThirdPartyText6(Context activity){
        return LoginThirdApi.getThirdPartyAppId6();
    }

    /**
     * 对话框文案
     */
    public DialogText getDialogText(Context activity) {
        return null;
    }

    /**
     * 获取格式化之后的手机号码
     */
    public final String getFormattedPhone() {
        // Final, so subclasses cannot change where the phone comes from; PhoneUtils formats the
        // raw value read from the messenger.
        return PhoneUtils.formatPhone(messenger.getPhone());
    }

    /**
     * 获取未格式化的手机号
     */
    public final String getRawPhone() {
        return messenger.getPhone();
    }
}
