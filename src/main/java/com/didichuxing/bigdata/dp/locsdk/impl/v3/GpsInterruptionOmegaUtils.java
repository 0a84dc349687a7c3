/*
 * Reports GPS gaps and GPS provider status changes as Omega events, and only while
 * ApolloProxy.isEnabled() is true. trackInterruption compares each location's fix time with the
 * previous one held in lastGpsTime. In high-frequency mode outside a tunnel, it sends an event
 * when the gap exceeds interruptionThreshold seconds. recordSnapshot copies the current device,
 * order and satellite state into the static fields and adds a comma-joined summary to
 * interruptionHistory, which the next interruption event carries. All state is static and shared,
 * and setContext must be called before recordSnapshot can read a real locSwitchLevel.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.Utils;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.cache.BoundedSizeMapCache;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

import config.SwitchConfig;

import app.memory.MemoryInfoUtils;

public class GpsInterruptionOmegaUtils {
    /**
     * Fix time in ms (Location.getTime) of the last location accepted by trackInterruption; 0
     * means none yet, so the first location only sets the baseline.
     */
    public static long lastGpsTime = 0;
    public static final String interruptionEvent = "pub_gps_interruption_bt";
    public static final String GPS_PROVIDER_STATUS_EVENT = "pub_gps_provider_status_bt";
    public static String gpsProviderStatus = "";
    public static String gpsProviderString = "";
    // 如果间隔超过这个阈值则打点 单位：秒；
    public static double interruptionThreshold = -1;
    /**
     * From here to fixGpsSignalLevel, apart from the int constants and defaultDouble, the fields
     * hold the values from the latest recordSnapshot; the initial -1, -2 or empty values remain
     * until then.
     */
    public static boolean backgroundFlag;
    public static final int MINUS_ONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int two = 2;
    public static double usedVmSize = -1;
    public static double defaultDouble = -1;
    public static boolean eskfVersion;
    public static String debugSummary = "";
    /**
     * While null, recordSnapshot does nothing and interruption events omit
     * gps_status_interruption_period; keys are the wall-clock ms of each snapshot.
     */
    public static BoundedSizeMapCache<Long, String> interruptionHistory;
    public static String orderId = "";
    public static int driverState = MINUS_ONE;
    public static int tunnelFlag = -2;
    public static int fixLocSatelliteNum = MINUS_ONE;
    public static int locSwitchLevel = -2;
    public static int totalSatelliteNum = MINUS_ONE;
    public static float gpsSignalLevel = -1;
    public static float fixGpsSignalLevel = -1;

    public static Context appContext;

    /**
     * 记录gps provider 或状态变更时
     *
     * @param gpsProviderName gps provider name
     * @param gpsStatusString gps status string
     */
    public static void trackProviderStatus(String gpsProviderName, String gpsStatusString) {
        // Sends the given name and status at once; it does not update gpsProviderStatus or
        // gpsProviderString, and it reads order and driver state live from FLPManager.
        if (ApolloProxy.isEnabled()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("gps_provider_string", gpsProviderName);
            params.put("gps_provider_status", gpsStatusString);
            params.put("device_model", DeviceInfo.getDeviceModel());
            params.put("is_eskf_version", SwitchConfig.isEskfVersion());
            params.put("order_id", FLPManager.orderId);
            params.put("driver_state", FLPManager.driverState);
            params.put("is_back_ground", DeviceInfo.isBackground());
            params.put("build_version_sdk_int", Build.VERSION.SDK_INT);
            Omega.trackEvent(GPS_PROVIDER_STATUS_EVENT, params);
        }
    }

    /**
     * 记录gps中断的日志
     *
     * @param loc 当前获取到的loc
     */
    public static void trackInterruption(Location loc) {
        // Returning here leaves lastGpsTime untouched, so the first gap measured after leaving a
        // tunnel or non-high-frequency mode spans the whole skipped period.
        if (GpsManager.getInstance().getIntervalMode() != DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue() ||
                FLPManager.getInstance().getTunnelFlag() == 2) {
            // 如果不是高频模式，或者当前处在隧道则不打点
            return;
        }
        // A null location neither reports nor moves the baseline.
        if (loc == null) {
            return;
        }
        final long curTimeMillis = loc.getTime();
        // Example: lastGpsTime 10000, fix time 16500, threshold 5 s: gap 6500 > 5000, so an event
        // is sent.
        final long interruptionTime = curTimeMillis - lastGpsTime;
        if (lastGpsTime > 0 && interruptionThreshold > 0
                // 把 interruptionThreshold 换成毫秒数
                && interruptionTime > (interruptionThreshold * 1000)
                // 下面当且仅当上面的时间间隔 > interruptionThreshold 时才考虑
                && ApolloProxy.isEnabled()
        ) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("gps_provider_status", gpsProviderStatus);
            params.put("gps_provider_string", gpsProviderString);
            if (interruptionHistory != null) {
                params.put("gps_status_interruption_period", interruptionHistory.toString());
            }
            // Unlike the snapshot fields, the values from here down are read live at report time.
            params.put("gps_interruption_time", interruptionTime);
            params.put("last_gps_time", lastGpsTime);
            params.put("is_eskf_version", SwitchConfig.isEskfVersion());
            params.put("build_version_sdk_int", Build.VERSION.SDK_INT);
            params.put("device_model", DeviceInfo.getDeviceModel());
            params.put("is_back_ground", DeviceInfo.isBackground());
            params.put("driver_state", FLPManager.driverState);
            params.put("order_id", FLPManager.orderId);
            params.put("used_vm_size", getUsedVmSize());
            params.put("loc_switch_level", Utils.getLocSwitchLevel(appContext));
            params.put("is_tunnel", FLPManager.getInstance().getTunnelFlag());
            params.put("fix_loc_satellite_num", GpsManager.getInstance().getFixLocSatelliteNum());
            params.put("gps_signal_level", GpsManager.getInstance().getGpsSignalLevel());
            params.put("total_satellite_num", GpsManager.getInstance().getTotalSatelliteNum());
            params.put("fix_loc_gps_signal_level", GpsManager.getInstance().getFixLocGpsSignalLevel());
            Omega.trackEvent(interruptionEvent, params);
        }
        // Updated whether or not an event was sent, including when Apollo is disabled.
        lastGpsTime = loc.getTime();
    }

    /**
     * A null context is ignored, so an earlier context stays in use.
     */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        appContext = context;
    }

    /**
     * Every field is refreshed in one pass, so debugSummary describes a single moment; provider
     * status and string are taken from whatever the static fields currently hold.
     */
    public static void recordSnapshot() {
        if (interruptionHistory != null) {
            backgroundFlag = DeviceInfo.isBackground();
            usedVmSize = getUsedVmSize();
            eskfVersion = SwitchConfig.isEskfVersion();
            orderId = FLPManager.orderId;
            driverState = FLPManager.driverState;
            // -2 matches the initial value, marking the level as unknown when no context has been
            // set.
            if (appContext != null) {
                locSwitchLevel = Utils.getLocSwitchLevel(appContext);
            } else {
                locSwitchLevel = -2;
            }
            tunnelFlag = FLPManager.getInstance().getTunnelFlag();
            fixLocSatelliteNum = GpsManager.getInstance().getFixLocSatelliteNum();
            totalSatelliteNum = GpsManager.getInstance().getTotalSatelliteNum();
            gpsSignalLevel = GpsManager.getInstance().getGpsSignalLevel();
            fixGpsSignalLevel = GpsManager.getInstance().getFixLocGpsSignalLevel();


            debugSummary = "gps_provider_status:" + gpsProviderStatus + ",gps_provider_string:" + gpsProviderString
                    + ",is_back_ground:" + backgroundFlag + ",used_vm_size:" + usedVmSize
                    + ",is_eskf_version:" + eskfVersion + ",order_id:" + orderId + ",driver_state:" + driverState
                    + ",loc_switch_level:" + locSwitchLevel + ",is_tunnel:" + tunnelFlag
                    + ",fix_loc_satellite_num:" + fixLocSatelliteNum + ",gps_signal_level:" + gpsSignalLevel
                    + ",total_satellite_num:" + totalSatelliteNum + ",fix_loc_gps_signal_level:" + fixGpsSignalLevel;

            // 记录历史打点数据
            interruptionHistory.put(System.currentTimeMillis(), debugSummary);
        }
    }

    /**
     * Divides the used heap figure by 1024*1024 and rounds to two decimals; e.g. 5,000,000 gives
     * 4.768..., times 100 rounds to 477, returned as 4.77.
     */
    public static double getUsedVmSize() {
        final double megasecond = 1024.0 * 1024;
        double vm = MemoryInfoUtils.getUsedVmHeapSize();
        // 保留两位小数
        long temp = Math.round((vm / megasecond) * 100);
        return temp / 100.0;
    }
}
