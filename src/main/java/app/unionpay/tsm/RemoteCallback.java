package app.unionpay.tsm;

import android.os.IInterface;

/**
 * 交给 TSM 服务的跨进程回调，随请求一起传给服务端。
 */
public interface RemoteCallback extends IInterface {
}
