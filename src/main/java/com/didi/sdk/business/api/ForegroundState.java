/*
 * Defines the two foreground state codes and the listener that receives one of them on each
 * change.
 */
package com.didi.sdk.business.api;

/**
 * 应用前后台状态：1 前台，2 后台。
 */
public interface ForegroundState {

    int FOREGROUND = 1;
    int BACKGROUND = 2;

    interface Listener {
        void onForegroundStateChanged(int state);
    }
}
