/*
 * Runs wake-word detection: the recorder hands captured audio to writeAudio, which writes it to
 * the ring buffer's output stream, and a single worker thread reads the input stream in chunks and
 * feeds the native detector. Commands arrive as named events in sendOnWorkThread, where wp.start
 * begins recording and the worker loop, wp.stop ends them, and wp.release also frees the native
 * engine. Results and errors reach registered listeners as jobs posted to the main thread. The
 * volatile stopped flag, changed under a class-wide lock, decides whether the loop runs.
 */
package app.wakeup;

import android.os.Handler;
import android.os.Looper;

import com.xiaoju.didispeech.wake.WakeUpJni;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ff0.AudioCapture;
import gf0.WakeEventConstants;
import gf0.WakeEventListener;
import if0.WakeupRecorder;
import lf0.AudioRingBuffer;
import lf0.StreamUtil;
import lf0.WakeLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeEventManager implements WakeEventConstants, AudioCapture.AudioDataListener, Runnable {

    public AudioRingBuffer audioSource;

    public OutputStream outputStream;

    public InputStream inputStream;

    public final String logTag = "EventManagerWake---->";

    public final Handler mainHandler;

    /**
     * 单一线程，用于运行唤醒检测循环
     */
    public final ExecutorService executor;

    /**
     * 唤醒监听器
     */
    public final Set<WakeEventListener> listeners = new HashSet<WakeEventListener>();

    public int sampleRate;

    public WakeupRecorder wakeEngine;

    public WakeEventManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        audioSource = new AudioRingBuffer(32000);
        audioSource.init();
        outputStream = audioSource.getOutputStream();
        inputStream = audioSource.getInputStream();
        stopped = true;
    }

    /**
     * 唤醒事件 分发出去
     * @param eventName 事件名称
     * @param paramsInJson 参数json
     * @param data 参数bytes数组
     * @param dataOffset 偏移量
     * @param datalength 长度
     */
    private void dispatchEvent(final String eventName, final JSONObject paramsInJson, final byte[] data,
            final int dataOffset, final int datalength) {
        // One job per listener is posted to the main looper, so onEvent runs on the main thread
        // after this lock is released; a null paramsInJson is swapped for DEFAULT_PARAMS only when
        // the job runs.
        synchronized (listeners) {
            Iterator<WakeEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                final WakeEventListener listener = it.next();
                final Runnable job = new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(eventName, (paramsInJson == null ?
                                WakeEventConstants.DEFAULT_PARAMS : paramsInJson).toString(), data, dataOffset, datalength);
                    }
                };
                mainHandler.post(job);
            }
        }
    }


    /**
     * Volatile so the worker loop in run sees a stop made on another thread and exits after its
     * current chunk.
     */
    public volatile boolean stopped;

    private void stopListening() {
        // The lock is on the class, not the instance, so start and stop are serialized across
        // every WakeEventManager.
        synchronized (WakeEventManager.class) {
            if (!stopped) {
                wakeEngine.stop(this, false);
                stopped = true;
            }
        }
    }

    private void handleEvent(String name, JSONObject params, byte[] data, int offset, int length) throws JSONException {
        if ("wp.start".equals(name)) {
            // getInt throws JSONException when the sample key is missing, so a wp.start without it
            // never starts listening; sendOnWorkThread only logs the error.
            sampleRate = params.getInt("sample");
            startListening(params);
        }
        if ("wp.stop".equals(name)) {
            stopListening();
        }
        if ("wp.release".equals(name)) {
            stopListening();
            WakeUpJni.release();
        }
    }

    @Override
    public void writeAudio(byte[] data, int length) {
        try {
            // If the write fails the chunk is dropped and only logged; detection goes on with
            // later audio.
            outputStream.write(data, 0, length);
        } catch (IOException e) {
            WakeLogger.log(logTag + "write data is error==" + e.getMessage());
        }
    }

    @Override
    public void removeListener(WakeEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public final void startListening(JSONObject params) throws JSONException {
        // Double-checked: the unlocked test skips the lock when already running, and the second
        // test inside the lock keeps two callers from both starting the recorder.
        if (stopped) {
            synchronized (WakeEventManager.class) {
                if (stopped) {
                    boolean useMic = params.optBoolean(WakeParams.useMicKey, true);
                    wakeEngine = WakeupRecorder.getInstance();
                    wakeEngine.addAudioListener(this);
                    try {
                        wakeEngine.start(useMic);
                        dispatchEvent("wp.ready", WakeEventConstants.DEFAULT_PARAMS, null, 0, wakeEngine.getDataLength());
                        WakeUpJni.start();
                        // stopped must be false before the submit, otherwise run would find it
                        // true and return at once.
                        stopped = false;
                        executor.submit(this);
                    } catch (IOException e) {
                        // An IOException from start is reported as wp.error; stopped stays true,
                        // so a later wp.start can try again.
                        JSONObject json = new JSONObject();
                        json.put("error", "1001#recording  permission is forbidden");
                        dispatchEvent("wp.error", json, null, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public void addListener(WakeEventListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void sendOnWorkThread(String name, String params, byte[] data, int offset, int length) {
        try {
            // A null params string becomes DEFAULT_PARAMS; a malformed one makes the JSONObject
            // constructor throw, which is logged like any other failure here.
            handleEvent(name, params == null ? WakeEventConstants.DEFAULT_PARAMS : new JSONObject(params), data, offset, length);
        } catch (Exception e) {
            WakeLogger.log(logTag + "sendOnWorkThread is error==" + e.getMessage());
        }

    }

    public final byte[] audioBuffer = new byte[5280];

    @Override
    public void run() {
        try {
            while (!stopped) {
                int size = StreamUtil.read(inputStream, audioBuffer, 0, audioBuffer.length);
                int code = WakeUpJni.process(audioBuffer, size);
                // A positive code counts as a wake; the detector is reset after dispatching so the
                // next detection starts fresh.
                if (code > 0) {
                    dispatchEvent("wake.up", new JSONObject().put("word", "wakeUp"), null, 0, 0);
                    WakeUpJni.reset();
                }
            }
        } catch (JSONException e) {
            WakeLogger.log(logTag + "run json exception==" + e.getMessage());
        }
    }

}
