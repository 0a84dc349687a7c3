// Stand-in for the maker's push SDK receive-data listener base (com.didi.sdk.dpush.AbsPushRcvDataListener).
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /** Called by PushRecvDataManager for each received message. */
    public void onReceive(int msgType, byte[] data) {
    }
}
