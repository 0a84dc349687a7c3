/*
 * Wraps one MediaRecorder behind a shared instance. startRecord and stopRecord are synchronized,
 * so start and stop never interleave, while isRecording reads a volatile flag without locking.
 * Each start writes an AAC .m4a file named type_source_millis; for example, type 1, source s1 at
 * 5000 ms gives 1_s1_5000.m4a.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import com.didi.sdk.business.api.ContextProvider;

import java.io.File;

/**
 * 录音服务入口：用 MediaRecorder 把麦克风录到应用 files/audio_record 下的文件（文件名含本次录音的类型与来源），
 * 记录当前是否在录音
 */
public class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    private volatile boolean recording;
    private volatile int recordType;
    private volatile String recordSource;
    private MediaRecorder recorder;

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    /** 开始录音；已在录音时不重复开始。录音器启动失败时不回调 onStarted */
    public synchronized void startRecord(int type, String source, Runnable onStarted) {
        if (recording) {
            return;
        }
        // Stored before the recorder starts, so they hold the attempted values even if the start
        // fails.
        recordType = type;
        recordSource = source;
        Context context = ContextProvider.getInstance().getAppContext();
        File dir = new File(context.getFilesDir(), "audio_record");
        // The mkdirs result is not checked; if the directory is missing, setOutputFile or prepare
        // throws and is caught below.
        dir.mkdirs();
        MediaRecorder mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order (source, format, encoder, file, prepare, start);
        // out-of-order calls throw.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(new File(dir, type + "_" + source + "_" + System.currentTimeMillis() + ".m4a").getPath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.w("AudioRecordService", "Failed to start recording.", e);
            // On failure the recorder is released and the flag stays false, so a later start can
            // try again.
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        recording = true;
        if (onStarted != null) {
            onStarted.run();
        }
    }

    /** 停止录音并释放录音器 */
    public synchronized void stopRecord() {
        if (!recording) {
            return;
        }
        // Cleared first, so the flag is down even if stop throws.
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短时没有有效数据
            Log.w("AudioRecordService", "Failed to stop recording.", e);
        }
        recorder.release();
        recorder = null;
    }

    public boolean isRecording() {
        return recording;
    }
}
