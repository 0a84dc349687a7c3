package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * 录音服务入口：记录当前是否在录音以及本次录音的类型与来源（录音设备本身不在 JVM 上运行）
 */
public class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    private volatile boolean recording;
    private volatile int recordType;
    private volatile String recordSource;

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    public void startRecord(int type, String source, Runnable onStarted) {
        recordType = type;
        recordSource = source;
        recording = true;
        if (onStarted != null) {
            onStarted.run();
        }
    }

    public boolean isRecording() {
        return recording;
    }
}
