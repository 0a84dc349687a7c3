/*
 * Carries a web view's URL and title plus the current Activity, held through a weak reference so
 * this model does not keep it alive.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Webview加载配置。会提供当前的activity
 */
public class WebViewModel {

    public String url;
    public String title;
    public WeakReference<Activity> activity;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public Activity getActivity() {
        // Throws NullPointerException if setActivity was never called, and returns null once the
        // Activity has been garbage collected.
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
}
