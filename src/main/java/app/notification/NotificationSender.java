/*
 * Process-wide sender that holds one shared builder and passes it with a NotificationConfigurer to
 * NotificationDispatcher, either on the caller's thread or on a lazily created single worker
 * thread. setBuilder has to come before sending, since both paths read the builder field.
 */
package app.notification;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import notifier.NotificationDispatcher;

public class NotificationSender {

    public NotificationHelper.NotificationBuilder builder;

    public Executor executor;

    public static class SingletonHolder {
        public static final NotificationSender INSTANCE = new NotificationSender();

        public static NotificationSender getInstance() {
            return  INSTANCE;
        }
    }

    public static NotificationSender getInstance() {
        return SingletonHolder.getInstance();
    }

    public NotificationSender setBuilder(NotificationHelper.NotificationBuilder builder) {
        this.builder = builder;
        return this;
    }

    public void sendSync(NotificationConfigurer configurer) {
        NotificationDispatcher.getInstance().dispatch(builder, configurer);
    }

    public synchronized void sendAsync(NotificationConfigurer configurer) {
        if (executor == null) {
            // 单线程执行，队列满时丢弃新任务
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(16), new ThreadPoolExecutor.DiscardPolicy());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The builder field is read when the task runs, not when it is queued, so a
                // setBuilder call in between changes what is sent.
                NotificationDispatcher.getInstance().dispatch(builder, configurer);
            }
        });
    }
}
