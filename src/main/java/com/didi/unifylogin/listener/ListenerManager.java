/*
 * Keeps process-wide static registries of login callbacks so that login screens and host code can
 * share them without passing references around. Five callback kinds (login, jump, logout, token,
 * biz login) are held in concurrent queues with add, remove and get methods, so any number of
 * subscribers can be registered and walked in insertion order. Every other callback kind lives in
 * a single static slot. Its setter overwrites the previous value, and its getter returns the last
 * value set, or null if none has been set. All fields are public, so code can also read or assign
 * them directly, bypassing the methods.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerManager {
    /**
     * Single-slot callbacks here and in the block below start out null, so code reading them
     * through the getters must handle null until a setter has run.
     */
    public static LoginListeners.GlobalizationListener globalizationListener;
    /**
     * ConcurrentLinkedQueue lets listeners be added or removed from any thread while another
     * thread iterates. Its iteration is weakly consistent, so it never throws
     * ConcurrentModificationException and may or may not see changes made during the walk. These
     * fields are not final, so assigning a new queue would leave anyone holding the old one from a
     * getter with a detached copy.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    public static LoginListeners.MultiFactorListener multiFactorListener;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;
    public static LoginListeners.LoadingViewListener loadingViewListener;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.GetParamsListener getParamsListener;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.CustomStateFragment customStateFragment;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.LoginBaseActivityDelegate baseActivityDelegate;

    /**
     * Held like the other single slots: one interceptor at a time, replaced by each call to
     * setLoginInterceptor.
     */
    public static LoginListeners.LoginInterceptor loginInterceptor;

    /**
     * Appends to the tail, so dispatch order follows registration order. Registering the same
     * instance twice puts it in the queue twice, and it will be iterated twice.
     * ConcurrentLinkedQueue rejects null with a NullPointerException.
     */
    public static void addLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.add(loginListener);
    }

    /**
     * Removes one matching entry by equals, so a listener added twice needs two removals. Removing
     * an unregistered listener leaves the queue unchanged.
     */
    public static void removeLoginListener(LoginListeners.LoginListener loginListener) {
        loginListeners.remove(loginListener);
    }

    public static void addLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.add(loginJumpListener);
    }

    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener loginJumpListener) {
        loginJumpListeners.remove(loginJumpListener);
    }

    /**
     * Same add and remove rules as the login listener pair above, applied to the token queue.
     */
    public static void addTokenListener(LoginListeners.TokenListener loginListener) {
        tokenListeners.add(loginListener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener loginListener) {
        tokenListeners.remove(loginListener);
    }

    public static void addBizLoginListener(LoginListeners.BizLoginListener loginListener) {
        bizLoginListeners.add(loginListener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener loginListener) {
        bizLoginListeners.remove(loginListener);
    }

    public static void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.add(loginOutListener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener) {
        loginOutListeners.remove(loginOutListener);
    }

    /**
     * Returns the live queue rather than a copy, so callers iterating it see concurrent
     * registrations, and any add or remove they make on it changes the shared registry.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Overwrites any earlier globalization listener; there is only one slot, and passing null
     * clears it so the getter returns null.
     */
    public static void setGlobalizationListener(LoginListeners.GlobalizationListener  globalizationListeners) {
        globalizationListener = globalizationListeners;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    /**
     * Single-slot setters from here on follow the same rule: the last call wins, an earlier
     * registrant is silently dropped, and null clears the slot.
     */
    public static void setMultiFactorListener(LoginListeners.MultiFactorListener listeners) {
        multiFactorListener = listeners;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener listeners) {
        cancelAccFinishListener = listeners;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener listener) {
        modifyPasswordListener = listener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate listener) {
        guidePermissionsDelegate = listener;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        loadingViewListener = listener;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }


    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener listener) {
        modifyEmailListener = listener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener listener) {
        getParamsListener = listener;
    }

     /**
      * This getter shares its name with the field getParamsListener. Java keeps fields and methods
      * in separate namespaces, so ListenerManager.getParamsListener() returns the field while
      * ListenerManager.getParamsListener reads it directly.
      */
     public static LoginListeners.GetParamsListener getParamsListener() {
        return getParamsListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener listener) {
        setCellListener = listener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static void setPrivacyListener(LoginListeners.PrivacyListener listener) {
        privacyListener = listener;
    }
    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener listener) {
        extraInfoListener = listener;

    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener listener) {
        verifyCodeListener = listener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener listener) {
        locationListener = listener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Stores the given instance in a static field, so it stays strongly reachable until replaced
     * or cleared with null.
     */
    public static void setCustomStateFragment(LoginListeners.CustomStateFragment fragment) {
        customStateFragment = fragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    public static void setFaceListener(LoginListeners.FaceListener listener) {
        faceListener = listener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    /**
     * Replaces the single interceptor with no chaining, so installing a second interceptor
     * discards the first.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptors) {
        loginInterceptor = loginInterceptors;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener listener) {
        webViewListener = listener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener listener) {
        whatsAppListener = listener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    /**
     * Stores the delegate as a strong static reference until another call replaces it or null is
     * passed.
     */
    public static void setBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        baseActivityDelegate = delegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getBaseActivityDelegate() {
        return baseActivityDelegate;
    }
}
