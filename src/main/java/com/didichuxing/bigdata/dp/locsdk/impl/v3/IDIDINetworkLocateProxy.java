/*
 * Contract for a network location provider that can be switched on or off and run a locate for a
 * requester with an ErrInfo. It is also notified when locations are updated, received or cached.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.LocData;

public interface IDIDINetworkLocateProxy {
    void setEnabled(boolean enabled);

    LocData locate(DIDINLPRequester requester, ErrInfo errInfo);

    void onLocationUpdated(DIDILocation location);

    void onLocationReceived(DIDILocation location);

    void onLocationCached(DIDILocation location);
}
