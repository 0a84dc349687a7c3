/*
 * Holds a client, a minimum version, a request and its callback, and sends them to the remote
 * service only when execute is called; the support check is skipped once the version check fails.
 */
package app.unionpay.tsm;

import android.os.RemoteException;

import callback.CallbackEnvelope;
import request.RequestEnvelope;

/**
 * 需要最低服务版本的请求：未连接返回 -1，服务版本不够或不受支持返回 -8，否则交给服务发送。
 */
public class VersionedRequest {
    public final TsmServiceClient client;
    public final String minVersion;
    public final RequestEnvelope request;
    public final CallbackEnvelope callback;

    public VersionedRequest(TsmServiceClient client, String minVersion, RequestEnvelope request,
            CallbackEnvelope callback) {
        this.client = client;
        this.minVersion = minVersion;
        this.request = request;
        this.callback = callback;
    }

    public int execute() throws RemoteException {
        if (client.remoteService == null) {
            return -1;
        }
        if (!TsmServiceClient.checkVersion(client, minVersion) || !TsmServiceClient.checkServiceSupported(client)) {
            return -8;
        }
        // The callback's interface id goes both into the serialised request and into the new
        // ResponseForwarder, so the reply reaches callback.callback; extras and the remote
        // callback are sent as null.
        return client.remoteService.send(request.toJson(callback.interfaceId), null,
                new ResponseForwarder(client, callback.callback, callback.interfaceId, (byte) 0), null);
    }
}
