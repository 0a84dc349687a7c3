/*
 * Bridges the platform's service binding callbacks to a TsmServiceClient: on connect it converts
 * the binder with asInterface and marks the client bound, and on disconnect it clears the service
 * and marks it unbound, each time posting a message to the client's handler.
 */
package app.unionpay.tsm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 与 TSM 服务的绑定：连上时记下服务接口并通知监听者，断开时清空。
 */
public class TsmServiceConnection implements ServiceConnection {
    public final TsmServiceClient client;

    public TsmServiceConnection(TsmServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service is stored before the message is posted, so code reacting to MSG_CONNECTED
        // can already reach it.
        TsmServiceClient.setRemoteService(client, TsmRemoteService.Stub.asInterface(service));
        TsmServiceClient.setBound(client, true);
        TsmServiceClient.getHandler(client).sendEmptyMessage(ServiceHandlerCallback.MSG_CONNECTED);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        TsmServiceClient.setRemoteService(client, null);
        TsmServiceClient.setBound(client, false);
        TsmServiceClient.getHandler(client).sendEmptyMessage(ServiceHandlerCallback.MSG_DISCONNECTED);
    }
}
