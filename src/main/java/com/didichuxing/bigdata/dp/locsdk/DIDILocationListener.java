package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位监听：按 DIDILocationUpdateOption 在 DIDILocationManager 登记与移除。
 */
public interface DIDILocationListener {

    /** 收到新的定位点 */
    void onLocationChanged(DIDILocation location);

    /** 定位失败（如无定位权限），errNo 同 errInfo.getErrNo() */
    void onLocationError(int errNo, ErrInfo errInfo);
}
