// Stand-in for the maker's push SDK receive-data listener base (com.didi.sdk.dpush.AbsPushRcvDataListener).
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
}
