/*
 * The push channel reads three things from the host: whether push is available, a message listener
 * that supplies request extras, and a status that supplies notification texts.
 */
package app.push;

import java.util.Map;

/**
 * 宿主交给推送通道的配置回调：是否可用、推送参数的附加项、通知栏文案。
 */
public interface PushCallback {

    boolean isAvailable();

    MessageListener getMessageListener();

    Status getStatus();

    interface MessageListener {
        /**
         * 附加到推送请求参数中的键值。
         */
        Map<String, Object> getExtras();
    }

    interface Status {
        PushInfo getInfo();
    }

    /**
     * 连接中、已连接、离线时通知栏显示的文案，为空时用内置文案。
     */
    class PushInfo {
        public String connectingText;
        public String connectedText;
        public String offlineText;
    }
}
