/*
 * Single shared recorder for wake-up audio. start(true) opens the microphone and runs a background
 * thread that reads fixed-size chunks and hands each one to every registered listener.
 * start(false) only marks the recorder as running. stop removes one listener and shuts the
 * microphone down once none remain and the caller doesn't ask to keep it. The volatile recording
 * flag is set inside synchronized methods and polled by the read thread, and clearing it ends the
 * loop.
 */
package if0;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import ff0.AudioCapture;

/**
 * 唤醒用录音机：16kHz 单声道 16 位 PCM，从麦克风读出的数据交给各 AudioDataListener。
 * 不用麦克风时只记开始状态，音频由外部写入。
 */
public class WakeupRecorder {
    public static final int SAMPLE_RATE = 16000;

    private static final WakeupRecorder INSTANCE = new WakeupRecorder();

    private final CopyOnWriteArrayList<AudioCapture.AudioDataListener> listeners = new CopyOnWriteArrayList<>();
    private final int dataLength;
    private AudioRecord audioRecord;
    private Thread readThread;
    private volatile boolean recording;

    private WakeupRecorder() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A non-positive size signals an error or unsupported format, so the chunk size falls back
        // to 5120 bytes.
        dataLength = min > 0 ? min : 5120;
    }

    public static WakeupRecorder getInstance() {
        return INSTANCE;
    }

    public void addAudioListener(AudioCapture.AudioDataListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets every chunk once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 每次读出的数据长度（字节）。
     */
    public int getDataLength() {
        return dataLength;
    }

    public synchronized void start(boolean useMic) throws IOException {
        if (recording) {
            return;
        }
        if (useMic) {
            AudioRecord record;
            try {
                // The recorder's internal buffer holds two chunks of dataLength bytes.
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, dataLength * 2);
            } catch (RuntimeException e) {
                throw new IOException("recorder unavailable", e);
            }
            // A recorder that fails to initialize is released and reported as IOException, so
            // start leaves no state changed.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IOException("recorder unavailable");
            }
            record.startRecording();
            // audioRecord is assigned before the thread starts, because readLoop copies it on
            // entry.
            audioRecord = record;
            recording = true;
            readThread = new Thread(this::readLoop, "wakeup-recorder");
            readThread.start();
        } else {
            recording = true;
        }
    }

    private void readLoop() {
        AudioRecord record = audioRecord;
        byte[] buffer = new byte[dataLength];
        // The flag is checked between reads. stop clears it and stops the recorder so that a
        // pending read returns.
        while (recording) {
            int n = record.read(buffer, 0, buffer.length);
            if (n > 0) {
                // The same buffer is refilled on the next read, so a listener must copy any bytes
                // it keeps after writeAudio returns.
                for (AudioCapture.AudioDataListener listener : listeners) {
                    listener.writeAudio(buffer, n);
                }
            }
        }
    }

    /**
     * 去掉该监听；keepRecording 为 false 且没有别的监听时停止录音。
     */
    public synchronized void stop(AudioCapture.AudioDataListener listener, boolean keepRecording) {
        listeners.remove(listener);
        // Returns early when the caller keeps recording, another listener remains, or recording
        // has already stopped.
        if (keepRecording || !listeners.isEmpty() || !recording) {
            return;
        }
        recording = false;
        Thread thread = readThread;
        if (audioRecord != null) {
            audioRecord.stop();
            // When a listener calls stop from writeAudio on the read thread, joining itself would
            // never return, so the join is skipped.
            if (thread != null && thread != Thread.currentThread()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Released after the join, so the read thread is no longer reading from it.
            audioRecord.release();
            audioRecord = null;
        }
        readThread = null;
    }
}
