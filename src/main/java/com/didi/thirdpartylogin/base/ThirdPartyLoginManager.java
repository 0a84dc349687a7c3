/*
 * Static registry for third-party login channels, plus one one-key login, a log listener and a
 * track listener. Channels are added through addThirdPartyLogin, refreshLoginList drops the
 * disabled ones, and findByType returns the first enabled channel for a type. All logging goes
 * through log to the log listener. Track reports run on one background thread, which calls
 * onTrackDetail and then onTrack for each report in the order they were submitted.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 第三方登录
 */
public class ThirdPartyLoginManager {
    /**
     * Stays null until the first addThirdPartyLogin call, so the methods that read it check for
     * null first.
     */
    public static List<AbsThirdPartyLoginBase> loginList;

    public static AbsOneKeyLogin oneKeyLogin;

    public static ThirdPartyLoginLogListener logListener;

    public static ThirdPartyLoginTrackListener trackListener;

    /**
     * A single worker thread, so track reports run off the caller's thread and never overlap or
     * run out of order.
     */
    private static final ExecutorService trackExecutor = Executors.newSingleThreadExecutor();

    public static List<AbsThirdPartyLoginBase> getLoginList() {
        return loginList;
    }

    /**
     * 更新支持的第三方登信息
     */
    public static void refreshLoginList() {
        if (loginList == null || loginList.size() <= 0) {
            return;
        }

        // Builds a new list instead of removing entries while iterating the old one. Disabled
        // channels are dropped for good, since later refreshes only see the filtered list.
        List<AbsThirdPartyLoginBase> list = new ArrayList<>();
        for (AbsThirdPartyLoginBase login : getLoginList()) {
            if (login.isEnabled()) {
                list.add(login);
            }
        }
        loginList = list;
    }

    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void setOneKeyLogin(AbsOneKeyLogin login) {
        oneKeyLogin = login;
    }

    public static void addThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }

        // Created on first use; the same instance can be added more than once, since nothing
        // checks for duplicates.
        if (loginList == null) {
            loginList = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getType());
        loginList.add(login);
    }

    @Deprecated
    public static void attachScene(AbsThirdPartyLoginBase login, String type) {
    }

    public static void removeThirdPartyLogin(AbsThirdPartyLoginBase login) {
        if (loginList == null) {
            return;
        }
        loginList.remove(login);
    }

    public static void setLogListener(ThirdPartyLoginLogListener l) {
        // A null argument is ignored, so this call cannot clear an existing log listener.
        if (l != null) {
            logListener = l;
        }
    }

    public static void log(String log) {
        // Messages go nowhere until a log listener is set, and empty messages are never sent.
        if (logListener != null && !TextUtils.isEmpty(log)) {
            logListener.onLog(log);
        }
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener l) {
        trackListener = l;
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    @Deprecated
    public static void trackEvent(String eventName, AbsThirdPartyLoginBase login) {
        if (trackListener != null && login != null && !TextUtils.isEmpty(eventName)) {
            trackListener.onEvent(eventName, login);
        }
    }

    public static void reportTrack(final AbsThirdPartyLoginBase absThirdPartyLoginBase, final String eventName, final String eventStr, final Map<String, Object> params) {
        // The checks run on the caller's thread. Nothing is queued without a track listener, a
        // login and a non-empty event name. The params map is passed on by reference, not copied.
        if (trackListener != null && absThirdPartyLoginBase != null && !TextUtils.isEmpty(eventName)) {
            trackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // eventName is passed as onTrackDetail's category and eventStr as its name,
                    // matching that method's parameter order.
                    getTrackListener().onTrackDetail(absThirdPartyLoginBase, eventName, eventStr, params);
                    getTrackListener().onTrack(absThirdPartyLoginBase, eventName, params);
                }
            });
        }
    }

    /**
     * True when at least one listed channel reports enabled; unlike refreshLoginList, it leaves
     * the list unchanged.
     */
    public static boolean hasEnabledLogin() {
        if (loginList == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase login : loginList) {
            if (login.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public static AbsThirdPartyLoginBase findByType(String type) {
        // An empty type or a list that has never been created gives null.
        if (TextUtils.isEmpty(type) || loginList == null) {
            return null;
        }
        for (AbsThirdPartyLoginBase login : loginList) {
            // A channel that matches the type but is disabled is skipped, so a later enabled
            // channel of the same type can still be returned.
            if (type.equals(login.getType()) && login.isEnabled()) {
                return login;
            }
        }
        return null;
    }
}
