/*
 * Abstract contract for a location engine; it holds no state or logic itself. Callers feed it GPS
 * fixes, satellite status, Wi-Fi locations, raw bytes, messages, events, signal and HDOP values,
 * and route points. They configure it with a listener, logger, provider callbacks and parameters,
 * and drive it through init, start, reset and stop. Call order and how each input affects output
 * are left to subclasses.
 */
package location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

/**
 * 融合定位引擎的基类：接收卫星、Wi-Fi、原始数据等输入，经 dispatchLocation 把定位交给 FlpListener。
 * 实现登记在 META-INF/services/location.LocationEngineBase。
 */
public abstract class LocationEngineBase {

    public abstract void setListener(FlpListener listener);

    public abstract void onConfigResult(boolean result, Map<String, String> paramInfo);

    public abstract VDRLinkInfo getVdrLinkInfo();

    public abstract void setVdrLinkInfo(VDRLinkInfo info);

    public abstract void setRoutePoints(GeoPoint[] points);

    /**
     * Two status callbacks cover the older GpsStatus and the newer GnssStatus platform APIs, each
     * with its own timestamp.
     */
    public abstract void onGpsStatusChanged(GpsStatus gpsStatus, long timestamp);

    public abstract void onGnssStatusChanged(GnssStatus gnssStatus, long timestamp);

    public abstract void setHdop(int hdop);

    /**
     * The satellite count can be both read and set from outside.
     */
    public abstract int getSatelliteNum();

    public abstract void setSatelliteNum(int satelliteNum);

    public abstract void onWifiLocation(DidiWifiLocation location);

    public abstract void setSignalLevel(int signalLevel);

    public abstract void setProviderCallbacks(LocationProvider.ProviderCallbacks providerCallbacks);

    public abstract void start();

    public abstract void setMidMine(String midMine);

    public abstract void setLogger(FlpLogger logger);

    public abstract void setFishBoneNum(int fishBoneNum);

    public abstract void init();

    public abstract void onCostStatistics(long[] totalCost, long successCnt);

    public abstract void setConfigureTime(long configureTime);

    public abstract void onMessage(long type, String content);

    public abstract void onRawData(byte[] bytes);

    public abstract void onGpsLocation(Location location);

    public abstract void setTraceTime(int traceTime);

    public abstract void dispatchLocation(Location location);

    public abstract boolean isEnabled();

    public abstract void reset();

    public abstract void stop();

    public abstract void onEvent(int code, String tag, String message);
}
