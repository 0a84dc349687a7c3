/*
 * Defines a Binder interface with one call, send, which carries a request string, an extras
 * string, a ResponseForwarder binder and an optional callback binder to a service and returns an
 * int. Stub is the base class for the service side: it attaches itself under DESCRIPTOR, and
 * asInterface hands back that local object when caller and service share a process, or wraps the
 * binder in Proxy otherwise. Proxy writes the arguments in a fixed order and transacts with
 * TRANSACTION_SEND, so the receiving side must read them in that same order.
 */
package app.unionpay.tsm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * UnionPay TSM 服务的跨进程接口：send 把请求与附加参数交给服务，结果经 ResponseForwarder 返回。
 */
public interface TsmRemoteService extends IInterface {

    /**
     * Interface token written at the head of every call parcel; both processes must use the same
     * string for the call to be accepted.
     */
    String DESCRIPTOR = "com.unionpay.tsmservice.mini.ITsmService";

    /**
     * Transaction code for send; FIRST_CALL_TRANSACTION is the lowest code open to user-defined
     * calls.
     */
    int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

    int send(String request, String extras, ResponseForwarder forwarder, RemoteCallback remoteCallback)
            throws RemoteException;

    /**
     * 服务端实现的基类。
     */
    abstract class Stub extends Binder implements TsmRemoteService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static TsmRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process this finds the Stub attached in its constructor, so calls go
            // straight to it without marshalling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof TsmRemoteService) {
                return (TsmRemoteService) local;
            }
            return new Proxy(binder);
        }
    }

    /**
     * 另一进程中服务的代理：按 DESCRIPTOR 写入参数并发起 transact。
     */
    class Proxy implements TsmRemoteService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public int send(String request, String extras, ResponseForwarder forwarder, RemoteCallback remoteCallback)
                throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(request);
                data.writeString(extras);
                // The forwarder travels as a binder so the service can call back into this
                // process.
                data.writeStrongBinder(forwarder);
                data.writeStrongBinder(remoteCallback != null ? remoteCallback.asBinder() : null);
                remote.transact(TRANSACTION_SEND, data, reply, 0);
                // Rethrows any exception the service wrote into the reply; it must come before
                // readInt, or the reply would be misread.
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
