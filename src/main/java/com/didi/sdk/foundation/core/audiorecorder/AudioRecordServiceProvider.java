/*
 * Registered through @Provides as the RecordServiceProvider. It hands out one default config and
 * one event reporter, and passes start, release and state queries to the shared
 * AudioRecordService. Callers of the null-returning getters must handle null.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import android.app.Activity;

import com.didi.sdk.business.api.BusinessApiProvider;
import com.didi.sdk.business.api.RecordServiceProvider;
import com.didi.sdk.business.api.TrackService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

import java.util.HashMap;
import java.util.Map;

import provider.Provides;
import serving.OrderController.SessionCallback;

/**
 * 应用的录音服务：默认录音配置，录音事件经埋点上报，录音的开始/停止交给 AudioRecordService。
 * 控制器、上传等待器、会话与弹窗容器本应用没有提供，返回 null。
 */
@Provides(RecordServiceProvider.class)
public class AudioRecordServiceProvider implements RecordServiceProvider {

    /** 录音事件的埋点名 */
    private static final String EVENT_ID = "record_service_event";

    private final AudioRecordConfig config = AudioRecordConfig.createDefault();

    /**
     * All four report methods funnel into reportWithExtras and fill the missing parts with null,
     * so each event goes out under EVENT_ID with the same four keys.
     */
    private final EventReporter reporter = new EventReporter() {
        @Override
        public void report(int event) {
            reportWithExtras(event, null, null, null);
        }

        @Override
        public void reportWithMessage(int event, String message) {
            reportWithExtras(event, message, null, null);
        }

        @Override
        public void reportWithDetails(int event, String message, String extraMessage) {
            reportWithExtras(event, message, extraMessage, null);
        }

        @Override
        public void reportWithExtras(int event, String message, String extraMessage, String extraData) {
            // HashMap accepts null values, so absent parts are put as null entries, not left out.
            Map<String, Object> params = new HashMap<>();
            params.put("event", event);
            params.put("message", message);
            params.put("extra_message", extraMessage);
            params.put("extra_data", extraData);
            TrackService.getInstance().trackEvent(EVENT_ID, params);
        }
    };

    @Override
    public RecordController getController() {
        return null;
    }

    @Override
    public RecordWorker getRecordWorker() {
        return null;
    }

    @Override
    public AudioRecordConfig getAudioRecordConfig() {
        return config;
    }

    /** 以会话号作为录音来源开始录音 */
    @Override
    public void start(Activity activity, String sessionId) {
        // Type 1 with the session id as the source; no callback runs on start.
        AudioRecordService.getInstance().startRecord(1, sessionId, null);
    }

    @Override
    public void startWithCallback(StartCallback startCallback) {
        // The source comes from BusinessApiProvider. onSuccess runs only if recording actually
        // starts, on the calling thread inside startRecord's lock, and not when a recording is
        // already running.
        AudioRecordService.getInstance().startRecord(1, BusinessApiProvider.getInstance().getRecordSource(),
                () -> startCallback.onSuccess(this));
    }

    @Override
    public void release() {
        // Stops the shared recorder, which also ends a recording started by any other caller of
        // AudioRecordService.
        AudioRecordService.getInstance().stopRecord();
    }

    @Override
    public boolean isRecording() {
        return AudioRecordService.getInstance().isRecording();
    }

    @Override
    public SessionCallback getSessionCallback() {
        return null;
    }

    @Override
    public EventReporter getReporter() {
        return reporter;
    }

    @Override
    public PopupHost getPopupHost() {
        return null;
    }
}
