// Stand-in for the maker's push SDK receive-data listener base (com.didi.sdk.dpush.AbsPushRcvDataListener):
// the SDK hands each received message to onReceive(msgType, data), which by default passes the payload
// to onReceive(data); the base does nothing with it.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /** Called by PushRecvDataManager for each received message. */
    public void onReceive(int msgType, byte[] data) {
        onReceive(data);
    }

    public void onReceive(byte[] data) {
    }
}
