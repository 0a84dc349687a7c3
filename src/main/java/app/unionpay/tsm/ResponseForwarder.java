/*
 * Receives the result or error of one TSM request and hands it to the caller's ResultCallback.
 * Remote calls arrive through onTransact, which reads the parcel in a fixed order and calls
 * onResult or onError; same-process callers call those methods directly. Either way the callback
 * runs on the client's handler thread, not on the calling thread.
 */
package app.unionpay.tsm;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.ResultCallback;

/**
 * 交给 TSM 服务的结果回传对象：服务（同进程直接调用，跨进程经 transact）回传的结果或错误，
 * 转到客户端的主线程 Handler 上交给调用方的 ResultCallback。
 */
public class ResponseForwarder extends Binder {
    public static final String DESCRIPTOR = "com.unionpay.tsmservice.mini.ITsmCallback";
    /**
     * Codes must match the sender: result is the first call code and error is the one after it.
     */
    public static final int TRANSACTION_RESULT = FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_ERROR = FIRST_CALL_TRANSACTION + 1;

    public final TsmServiceClient client;
    public final ResultCallback callback;
    public final int interfaceId;
    public final byte flag;

    public ResponseForwarder(TsmServiceClient client, ResultCallback callback, int interfaceId, byte flag) {
        this.client = client;
        this.callback = callback;
        this.interfaceId = interfaceId;
        this.flag = flag;
    }

    public void onResult(final int code, final String msg, final String data) {
        TsmServiceClient.getHandler(client).post(() -> callback.onResult(code, msg, data));
    }

    public void onError(final int resp, final String reason) {
        TsmServiceClient.getHandler(client).post(() -> callback.onError(resp, reason));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_RESULT) {
            // Checks the interface token first, so a parcel written for another interface throws
            // instead of being misread; fields are then read as int, string, string.
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readInt(), data.readString(), data.readString());
            return true;
        }
        if (code == TRANSACTION_ERROR) {
            data.enforceInterface(DESCRIPTOR);
            onError(data.readInt(), data.readString());
            return true;
        }
        // Other codes go to Binder's default handling, which answers system transactions such as
        // interface queries.
        return super.onTransact(code, data, reply, flags);
    }
}
