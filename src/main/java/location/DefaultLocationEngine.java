/*
 * Location engine whose only active paths hold a listener, store a satellite count and forward
 * locations. Nearly every other callback has an empty body, and isEnabled reports false.
 * dispatchLocation copies the incoming Location, replaces the copy's longitude and latitude with
 * the result of GeoTransform.transform, and hands the copy to the listener's onLocationChanged, so
 * the caller's object is left unchanged. Nothing is dispatched until setListener supplies a
 * non-null listener. setLogger writes to a static field outside this class, so one call affects
 * every instance.
 */
package location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import geo.GeoTransform;
import loghub.LogHub;

import java.util.Map;

public class DefaultLocationEngine extends LocationEngineBase {

    /**
     * Receives transformed locations; while it is null, dispatchLocation drops every location.
     */
    public FlpListener listener;

    /**
     * Stays -1 until setSatelliteNum is called, and getSatelliteNum returns it as given, with no
     * range check.
     */
    public int satelliteNum = -1;

    public DefaultLocationEngine() {
    }

    @Override
    public void setListener(FlpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigResult(boolean result, Map<String, String> paramInfo) {
        //占位
    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void setVdrLinkInfo(VDRLinkInfo info) {
        //占位
    }

    @Override
    public void setRoutePoints(GeoPoint[] points) {
        //占位
    }

    @Override
    public void onGpsStatusChanged(GpsStatus gpsStatus, long timestamp) {
        //占位
    }

    @Override
    public void onGnssStatusChanged(GnssStatus gnssStatus, long timestamp) {
        //占位
    }

    @Override
    public void setHdop(int hdop) {
        //占位
    }

    @Override
    public int getSatelliteNum() {
        return satelliteNum;
    }

    @Override
    public void setSatelliteNum(int satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {
        //占位
    }

    @Override
    public void setSignalLevel(int signalLevel) {
        //占位
    }

    @Override
    public void setProviderCallbacks(LocationProvider.ProviderCallbacks providerCallbacks) {
        //占位
    }

    @Override
    public void start() {
        //占位
    }

    @Override
    public void setMidMine(String midMine) {
        //占位
    }

    @Override
    public void setLogger(FlpLogger logger) {
        com.didi.flp.utils.fiftytworlvfgrgx_2.fiftytworlvfgrgx = logger;
    }

    @Override
    public void setFishBoneNum(int fishBoneNum) {
        //占位
    }

    @Override
    public void init() {

    }

    @Override
    public void onCostStatistics(long[] totalCost, long successCnt) {
        //占位
    }

    @Override
    public void setConfigureTime(long configureTime) {
        //占位
    }

    @Override
    public void onMessage(long type, String content) {
        //占位
    }

    @Override
    public void onRawData(byte[] bytes) {
        //占位
    }

    @Override
    public void onGpsLocation(Location location) {
        //占位
    }

    @Override
    public void setTraceTime(int traceTime) {
        //占位
    }

    @Override
    public void dispatchLocation(Location location) {
        if (listener != null) {
            Location gcj02Loc;
            // On API level 25 and below the copy is made inside a try block, and a failure is
            // logged and the location dropped rather than thrown to the caller.
            if (Build.VERSION.SDK_INT <= 25) {
                try {
                    gcj02Loc = new Location(location);
                } catch (Exception e) {
                    LogHub.getLogger().error("cloneLocation fail:" + e.getMessage());
                    gcj02Loc = null;
                }
            } else {
                gcj02Loc = new Location(location);
            }
            // Altitude is passed to the transform but not written back, so the copy keeps its
            // original altitude and every other field.
            if (gcj02Loc != null) {
                double[] transform = GeoTransform.transform(
                        gcj02Loc.getLongitude(), gcj02Loc.getLatitude(), gcj02Loc.getAltitude());
                // Index 0 of the result is used as longitude and index 1 as latitude, matching the
                // argument order.
                gcj02Loc.setLongitude(transform[0]);
                gcj02Loc.setLatitude(transform[1]);

                listener.onLocationChanged(gcj02Loc);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports false whatever listener or state has been set.
        return false;
    }

    @Override
    public void reset() {
        //占位
    }

    @Override
    public void stop() {
        //占位
    }

    @Override
    public void onEvent(int code, String tag, String message) {

    }
}
