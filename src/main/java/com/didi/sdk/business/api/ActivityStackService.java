/*
 * Tracks pages through the application's lifecycle callbacks once register is called: each resume
 * sets both the foreground and the last page, a pause of the foreground page clears only top, and
 * destroying the last page clears only last. Weak references keep it from holding pages alive.
 * getTopActivity is therefore null between a pause and the next resume, while getLastActivity
 * keeps a paused page until it is destroyed.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 页面栈：记录前台（已 resume）的 Activity 与最后一个 resume 过且未销毁的 Activity
 */
public final class ActivityStackService implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackService INSTANCE = new ActivityStackService();

    private WeakReference<Activity> top;
    private WeakReference<Activity> last;

    private ActivityStackService() {
    }

    public static ActivityStackService getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        // Unregistering first means repeated register calls on the same application leave a single
        // registration, so each callback fires once per event.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** 前台 Activity；应用在后台时为 null */
    public Activity getTopActivity() {
        return top == null ? null : top.get();
    }

    Activity getLastActivity() {
        return last == null ? null : last.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
        last = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (getTopActivity() == activity) {
            top = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getLastActivity() == activity) {
            last = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
