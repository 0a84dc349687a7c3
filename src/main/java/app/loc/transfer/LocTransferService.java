/*
 * Relays events between two listener groups on one private HandlerThread: every public entry point
 * posts a runnable, so the listener sets and the running flag change only on that thread and calls
 * run in submission order. dispatchEvent and onStateChanged reach StateListeners, while
 * notifyEvent reaches ResultCallbacks. Both are dropped with a log unless start has run and the
 * target set is non-empty. Listeners can register before start; a StateListener added while
 * running is started at once.
 */
package app.loc.transfer;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import provider.Provides;
import transfer.LogSink;
import transfer.ResultCallback;
import transfer.StateListener;
import transfer.TransferBackend;

@Provides(TransferBackend.class)
public class LocTransferService implements TransferBackend {
    /**
     * Assigned once in the constructor; volatile so threads calling the public methods see that
     * assignment.
     */
    public volatile Handler handler;
    public HandlerThread handlerThread;
    /**
     * StateListeners receiving start, stop, state and dispatchEvent data; the public methods reach
     * it only through posted runnables.
     */
    public HashSet<StateListener> btServices;
    /**
     * ResultCallbacks receiving notifyEvent data, reached the same way as btServices.
     */
    public HashSet<ResultCallback> locServices;
    /**
     * Not volatile because it is read and written only inside posted runnables on the handler
     * thread.
     */
    public boolean running;

    public LocTransferService() {
        btServices = new HashSet<>();
        locServices = new HashSet<>();
        running = false;
        // The thread must be started before getLooper, which waits until the looper is prepared
        // and returns null for an unstarted thread.
        handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 启动
     */
    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        // Posting makes start return before any listener hears onStart; a later addStateListener
        // posted from the same thread runs after this.
        handler.post(new Runnable() {
            @Override public void run() {
                startInternal();
            }
        });
    }

    /**
     * 结束
     */
    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                stopInternal();
            }
        });
    }

    @Override
    public void onStateChanged(final int state) {
        if (handler == null) {
            return;
        }
        // The state goes to StateListeners' onStateChanged, never to ResultCallbacks.
        handler.post(new Runnable() {
            @Override public void run() {
                notifyStateChangedInternal(state);
            }
        });
    }

    /**
     * 数据调度事件
     * @param eventId 事件id
     * @param data 传递的基本数据
     */
    @Override
    public void dispatchEvent(final int eventId, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(eventId, data);
            }
        });
    }

    /**
     * 添加订阅者
     */
    @Override
    public void addStateListener(final StateListener stateListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                addStateListenerInternal(stateListener);
            }
        });
    }

    /**
     * 移除订阅者
     */
    @Override
    public void removeStateListener(final StateListener stateListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                removeStateListenerInternal(stateListener);
            }
        });
    }

    /**
     * 主动发送基础数据给loc service
     * @param eventId 事件id
     * @param data 传递的基础数据
     */
    @Override
    public void notifyEvent(final int eventId, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                setBtDataInternal(eventId, data);
            }
        });
    }

    /**
     * 添加订阅者
     */
    @Override
    public void addResultCallback(final ResultCallback resultCallback) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                addLocServiceInternal(resultCallback);
            }
        });
    }

    /**
     * 移除订阅者
     */
    @Override
    public void removeResultCallback(final ResultCallback resultCallback) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override public void run() {
                removeLocServiceInternal(resultCallback);
            }
        });
    }

    /**
     * 设置日志接口
     */
    @Override
    public void setLogSink(LogSink logSink) {
        // A null sink is ignored, so once set the logger cannot be cleared through this method.
        if (null != logSink) {
            LocLogger.logger = logSink;
        }
    }

    public final void startInternal() {
        LocLogger.logDebug("[LocTransfer] startInternal --> isRunning:" + running);
        // A second start without a stop is a no-op, so each listener gets one onStart per
        // start/stop cycle.
        if (running) {
            return;
        }
        running = true;
        for (StateListener btServiceListener : this.btServices) {
            btServiceListener.onStart();
        }
    }

    public final void stopInternal() {
        LocLogger.logDebug("[LocTransfer] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        running = false;
        for (StateListener btServiceListener : this.btServices) {
            btServiceListener.onStop();
        }
    }

    /**
     * Target of dispatchEvent, delivering its data to every StateListener's onEvent.
     */
    public final void setLocDataInternal(int eventId, Map<String, String> data) {
        if (!running) {
            LocLogger.logMessage("[LocTransfer] setLocDataInternal: service not running");
            return;
        } else if (btServices.isEmpty()) {
            LocLogger.logMessage("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }

        for (StateListener btServiceListener : this.btServices) {
            // Each listener gets its own copy, so one listener's changes never reach another or
            // the caller; a null data map makes the copy throw on the handler thread.
            btServiceListener.onEvent(eventId, new HashMap<>(data));
        }
    }

    public final void addStateListenerInternal(final StateListener stateListener) {
        // HashSet.add returns false for a listener already present; the set is unchanged, but the
        // running check below still calls onStart again.
        if (!this.btServices.add(stateListener)) {
            LocLogger.logMessage("[LocTransfer] bt service has been added");
        }
        if (running) {
            stateListener.onStart();
        }
    }

    public final void removeStateListenerInternal(final StateListener stateListener) {
        // Removal sends no onStop, even while running.
        this.btServices.remove(stateListener);
    }

    /**
     * Target of notifyEvent, delivering its data to every ResultCallback's onResult with a fresh
     * copy per callback.
     */
    public final void setBtDataInternal(int eventId, Map<String, String> data) {
        if (!running) {
            LocLogger.logMessage("[LocTransfer] setBtDataInternal: service not running");
            return;
        } else if (locServices.isEmpty()) {
            LocLogger.logMessage("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }

        for (ResultCallback locServiceListener : this.locServices) {
            locServiceListener.onResult(eventId, new HashMap<>(data));
        }
    }

    /**
     * Despite its name, the parameter carries the state value passed to onStateChanged.
     */
    public final void notifyStateChangedInternal(int eventId) {
        if (!running) {
            LocLogger.logMessage("[LocTransfer] onStateChangedInternal: service not running");
            return;
        } else if (btServices.isEmpty()) {
            LocLogger.logMessage("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }

        for (StateListener btServiceListener : this.btServices) {
            btServiceListener.onStateChanged(eventId);
        }
    }

    public final void addLocServiceInternal(ResultCallback locServiceListener) {
        // A duplicate is only logged; no start notification exists for this group.
        if (!this.locServices.add(locServiceListener)) {
            LocLogger.logMessage("[LocTransfer] loc service has been added");
        }
    }

    public final void removeLocServiceInternal(ResultCallback locServiceListener) {
        this.locServices.remove(locServiceListener);
    }
}
