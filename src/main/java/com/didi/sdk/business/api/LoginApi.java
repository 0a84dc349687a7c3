/*
 * Holds the login flag and ticket, and notifies listeners when the flag changes. onLogin and
 * onLogout set the ticket first and then change the flag, so a listener reading getTicket sees the
 * new value.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 登录状态：未登录直到登录流程调用 onLogin；状态变化时通知监听。
 */
public final class LoginApi {

    private static final LoginApi INSTANCE = new LoginApi();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    private volatile String ticket;

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public boolean isLogin() {
        return login;
    }

    public String getTicket() {
        return ticket;
    }

    /** 登录成功：保存票据并通知 */
    public void onLogin(String ticket) {
        this.ticket = ticket;
        setLogin(true);
    }

    /** 退出登录：清除票据并通知 */
    public void onLogout() {
        this.ticket = null;
        setLogin(false);
    }

    private void setLogin(boolean value) {
        // Only a real change notifies. For example, onLogin called twice replaces the ticket both
        // times, but listeners hear true once.
        if (login == value) {
            return;
        }
        login = value;
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(value);
        }
    }

    public void addLoginStateListener(LoginStateListener listener) {
        // Null and already registered listeners are skipped.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginStateListener(LoginStateListener listener) {
        listeners.remove(listener);
    }
}
