/*
 * Defines the three playback priorities, where a higher number plays earlier in TtsService, and a
 * listener told of start and finish by task id.
 */
package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 语音播放：优先级与播放回调
 */
public interface TtsPlayback {

    int PRIORITY_LOW = 1;
    int PRIORITY_NORMAL = 2;
    int PRIORITY_HIGH = 3;

    /**
     * The IntDef with source retention lets lint flag arguments other than these three constants.
     */
    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface Listener {
        void onStart(int taskId);

        void onFinish(int taskId);
    }
}
