/*
 * Package-private listener for location updates, which carry a system timestamp, and for errors
 * with a code and ErrInfo.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

/**
 * 定位策略内部的位置更新监听
 */
interface LocationUpdateInternalListener {
    void onLocationUpdate(DIDILocation location, long sysTimestamp);

    void onLocationError(int errCode, ErrInfo errInfo);
}
