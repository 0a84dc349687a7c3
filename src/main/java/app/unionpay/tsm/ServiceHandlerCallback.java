/*
 * Turns handler messages into connection notifications on the handler's thread: a message with
 * what 1 calls dispatchConnected and what 2 calls dispatchDisconnected.
 */
package app.unionpay.tsm;

import android.os.Handler;
import android.os.Message;

/**
 * 客户端主线程 Handler 的回调：把连接、断开消息转成对 ConnectionListener 的通知。
 */
public class ServiceHandlerCallback implements Handler.Callback {
    public static final int MSG_CONNECTED = 1;
    public static final int MSG_DISCONNECTED = 2;

    public final TsmServiceClient client;

    public ServiceHandlerCallback(TsmServiceClient client) {
        this.client = client;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECTED:
                TsmServiceClient.dispatchConnected(client);
                return true;
            case MSG_DISCONNECTED:
                TsmServiceClient.dispatchDisconnected(client);
                return true;
            default:
                // Returning false for other codes lets the Handler fall back to its own
                // handleMessage.
                return false;
        }
    }
}
