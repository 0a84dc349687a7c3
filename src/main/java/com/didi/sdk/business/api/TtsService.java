/*
 * Singleton that plays raw audio byte arrays one at a time. play inserts a Task into a
 * priority-ordered queue under the queue lock and posts playNext to the main thread. playNext
 * writes the bytes to a cache file and prepares a MediaPlayer asynchronously. finish, reached on
 * completion, error, write failure or stop, releases the player, deletes the file, notifies the
 * listener and starts the next task. current and player are used only on the main thread, while
 * the queue is shared across threads and locked.
 */
package com.didi.sdk.business.api;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音播放服务：接收要播放的音频，按优先级排队，在主线程用 MediaPlayer 逐个播放并回调开始/结束；
 * stop 取消排队中的任务或停止正在播放的任务。
 */
public final class TtsService {

    private static final TtsService INSTANCE = new TtsService();

    /** 一个播放任务 */
    public static final class Task {
        public final int id;
        public final byte[] data;
        public final int priority;
        public final TtsPlayback.Listener listener;
        public final String msgId;
        public final String extInfo;

        Task(int id, byte[] data, int priority, TtsPlayback.Listener listener, String msgId, String extInfo) {
            this.id = id;
            this.data = data;
            this.priority = priority;
            this.listener = listener;
            this.msgId = msgId;
            this.extInfo = extInfo;
        }
    }

    /**
     * Ids start at 1 and go up by one per play call, so they are unique within the process.
     */
    private final AtomicInteger ids = new AtomicInteger();
    private final List<Task> queue = new ArrayList<>();

    /** 正在播放的任务及其播放器；空闲时为 null（只在主线程读写） */
    private Task current;
    private MediaPlayer player;

    private TtsService() {
    }

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** 排入播放队列（高优先级在前），返回任务 id */
    public int play(byte[] data, int priority, TtsPlayback.Listener listener, String msgId, String extInfo) {
        Task task = new Task(ids.incrementAndGet(), data, priority, listener, msgId, extInfo);
        synchronized (queue) {
            int i = 0;
            // Skips every task of equal or higher priority, so equal priorities stay in arrival
            // order. For example, with queue priorities [3,2,2], a new 2 goes to index 3 and a new
            // 3 to index 1.
            while (i < queue.size() && queue.get(i).priority >= priority) {
                i++;
            }
            queue.add(i, task);
        }
        // Always posted, even from the main thread; playNext returns at once if something is
        // already playing.
        new Handler(Looper.getMainLooper()).post(this::playNext);
        return task.id;
    }

    public void stop(int taskId) {
        // A playing task is stopped on the main thread, where current is owned, while a queued
        // task is removed right away below.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null && current.id == taskId) {
                finish(current);
            }
        });
        synchronized (queue) {
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).id == taskId) {
                    queue.remove(i);
                    // Ids are unique, so the first match is the only one.
                    return;
                }
            }
        }
    }

    /** 取出下一个要播的任务并通知开始；队列空时返回 null */
    public Task next() {
        Task task;
        synchronized (queue) {
            task = queue.isEmpty() ? null : queue.remove(0);
        }
        // onStart fires as the task leaves the queue, before its file is written or the player is
        // prepared.
        if (task != null && task.listener != null) {
            task.listener.onStart(task.id);
        }
        return task;
    }

    /** 空闲时取出下一个任务播放：数据无法播放或播放出错时也回调结束，再播下一个 */
    private void playNext() {
        // Only one task plays at a time; finish calls playNext again once the slot is free.
        if (current != null) {
            return;
        }
        Task task = next();
        if (task == null) {
            return;
        }
        current = task;
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> finish(task));
        player.setOnErrorListener((mp, what, extra) -> {
            finish(task);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        File file = audioFile(task);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(task.data);
            player.setDataSource(file.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            finish(task);
        }
    }

    private void finish(Task task) {
        // Ignores a task that is no longer current, so a late call for a finished task does not
        // release or notify twice.
        if (current != task) {
            return;
        }
        player.release();
        player = null;
        audioFile(task).delete();
        // current is cleared before playNext runs so that the next task can start.
        current = null;
        if (task.listener != null) {
            task.listener.onFinish(task.id);
        }
        playNext();
    }

    /** 任务的音频数据写到缓存目录下供播放器读取 */
    private static File audioFile(Task task) {
        return new File(ContextProvider.getInstance().getAppContext().getCacheDir(), "tts_" + task.id);
    }
}
