// Stand-in for the maker's push SDK connection-response listener (com.didi.sdk.tpush.IConnectionRspListener).
package com.didi.sdk.tpush;

public interface IConnectionRspListener {

    /** Connection result: 0 connected, anything else lost or refused. */
    void onConnection(int retCode);
}
