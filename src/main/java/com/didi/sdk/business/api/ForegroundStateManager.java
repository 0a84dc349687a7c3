/*
 * Tracks whether the app is in the foreground by counting started activities through Application
 * lifecycle callbacks. init must run first: it registers the callbacks and resets the count and
 * the state to background. The first start flips the state to FOREGROUND, and the stop that brings
 * the count back to zero flips it to BACKGROUND. setState notifies listeners only on an actual
 * change.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台状态：按已启动页面数判断，切换时通知监听（ForegroundState.FOREGROUND / BACKGROUND）。
 * Application 启动时调用 init。
 */
public final class ForegroundStateManager {

    private static final ForegroundStateManager INSTANCE = new ForegroundStateManager();

    private final List<ForegroundState.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of activities between onActivityStarted and onActivityStopped. For example, A starts
     * (0 to 1, foreground), B starts (2), A stops (1), then B stops (0, background).
     */
    private int started;
    private int state = ForegroundState.BACKGROUND;
    private Application application;

    private ForegroundStateManager() {
    }

    public static ForegroundStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        // Calling init again with the same Application returns at once, so its callbacks are not
        // registered twice.
        if (this.application == application) {
            return;
        }
        this.application = application;
        started = 0;
        state = ForegroundState.BACKGROUND;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old count, so only the step from 0 to 1 reports
                // foreground, and later starts only raise the count.
                if (started++ == 0) {
                    setState(ForegroundState.FOREGROUND);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 guard keeps the count from going below zero when a stop arrives
                // for an activity whose start was not counted.
                if (started > 0 && --started == 0) {
                    setState(ForegroundState.BACKGROUND);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public int getState() {
        return state;
    }

    private void setState(int newState) {
        // Repeated requests for the current state return here, so listeners hear each state once
        // per change.
        if (state == newState) {
            return;
        }
        state = newState;
        // Listeners run on the thread that delivered the lifecycle callback; the copy-on-write
        // list lets a listener remove itself during this loop.
        for (ForegroundState.Listener listener : listeners) {
            listener.onForegroundStateChanged(newState);
        }
    }

    public void addListener(ForegroundState.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundState.Listener listener) {
        listeners.remove(listener);
    }
}
