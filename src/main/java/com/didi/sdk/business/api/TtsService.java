package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音播放服务：接收要播放的音频，按优先级排队，依次交给播放回调；stop 取消排队中的任务。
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

    private final AtomicInteger ids = new AtomicInteger();
    private final List<Task> queue = new ArrayList<>();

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
            while (i < queue.size() && queue.get(i).priority >= priority) {
                i++;
            }
            queue.add(i, task);
        }
        return task.id;
    }

    public void stop(int taskId) {
        synchronized (queue) {
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).id == taskId) {
                    queue.remove(i);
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
        if (task != null && task.listener != null) {
            task.listener.onStart(task.id);
        }
        return task;
    }
}
