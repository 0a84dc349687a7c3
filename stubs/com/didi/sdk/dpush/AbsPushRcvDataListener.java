// Stand-in for the maker's push SDK receive-data listener base (com.didi.sdk.dpush.AbsPushRcvDataListener):
// the SDK hands each received payload to onReceive; the base does nothing with it.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    public void onReceive(byte[] data) {
    }
}
