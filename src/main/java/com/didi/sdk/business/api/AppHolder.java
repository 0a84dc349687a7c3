/*
 * Keeps the Application and the page most recently created or resumed, for ActivityHelper and
 * ActivityStackManager. init stores the application and registers lifecycle callbacks that update
 * current, and getCurrentActivity then filters that page. Until init runs, getApp falls back to
 * ContextProvider's Context when that is an Application, and current stays empty.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * 持有 Application 并记录当前（最近 resume 的）页面。Application 启动时调用 init。
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private volatile Application app;
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, and skipped when the same application is passed again, so callbacks are not
     * registered twice for it; a different application resets current and registers a new set.
     */
    public synchronized void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        current = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Created as well as resumed pages become current, so a page just created is
                // reported before it resumes.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the page currently held is cleared; destroying an older page leaves current
                // alone.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApp() {
        if (app == null) {
            Context context = ContextProvider.getInstance().getAppContext();
            if (context instanceof Application) {
                return (Application) context;
            }
        }
        return app;
    }

    public Context getAppContext() {
        Application application = getApp();
        return application == null ? null : application.getApplicationContext();
    }

    /** 当前页面；不是 FragmentActivity 或已销毁时为 null */
    public FragmentActivity getCurrentActivity() {
        Activity activity = current.get();
        // Returns null for a page that is not a FragmentActivity, is finishing, or has already
        // been collected.
        return activity instanceof FragmentActivity && !activity.isFinishing() ? (FragmentActivity) activity : null;
    }
}
