/*
 * Package-private holder of RetrieveLocationCallback, which reports one location result together
 * with an ErrInfo.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

/**
 * 单次取位置的回调定义
 */
class LocConfessor {

    interface RetrieveLocationCallback {
        void onLocationRetrieved(DIDILocation location, ErrInfo errInfo);
    }
}
