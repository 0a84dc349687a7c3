/*
 * Sends analytics events through a random sampling gate whose percentage comes from SwitchConfig
 * per event id. Both the event-object path and the id-plus-map path truncate that rate to an int
 * and roll isSampledPercent before forwarding. trackInitResult assembles an init-result event and
 * splits the device's sensor map into common and private type lists with the two builders.
 */
package sensor;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import common.SensorInfo;
import config.SwitchConfig;

public class SensorTracker {

    /**
     * One shared generator serves every sampling roll in this class.
     */
    public static final Random RANDOM = new Random();

    public static void trackSampled(Event event) {
        if (event == null) {
            return;
        }
        // The int cast truncates fractional rates, so a rate of 49.9 becomes 49 percent.
        int percent = (int) SwitchConfig.getSampleRate(event.getEventId());
        if (isSampledPercent(percent)) {
            Omega.trackEvent(event);
        }
    }

    /**
     * Rolls a value from 0 to 999; 250 per mille passes about one call in four.
     */
    public static boolean isSampledPerMille(int permille) {
        if (permille >= 1000) {
            return true;
        }
        if (permille <= 0) {
            return false;
        }
        return RANDOM.nextInt(1000) < permille;
    }

    /**
     * Same gate on a roll from 0 to 99: 100 or more always passes, and 0 or less never does.
     */
    public static boolean isSampledPercent(int percent) {
        if (percent >= 100) {
            return true;
        }

        if (percent <= 0) {
            return false;
        }

        return RANDOM.nextInt(100) < percent;
    }

    /**
     * Always sets result; msg, the exception message and the sensor lists are added only when they
     * are present. The finished event still goes through sampling.
     */
    public static void trackInitResult(Context context, int code, String msg, Throwable e) {

        Event event = new Event("vdrsdk_init_result");

        event.putAttr("result", code);
        if (!TextUtils.isEmpty(msg)) {
            event.putAttr("msg", msg);
        }
        if (e != null) {
            event.putAttr("e", e.getMessage());
        }
        if (context != null) {
            Map<Integer, String> info = SensorInfo.getSensors(context);
            event.putAttr("sensor_common", buildCommonSensors(info));
            event.putAttr("sensor_private", buildPrivateSensors(info));
        }
        SensorTracker.trackSampled(event);
    }


    public static String buildCommonSensors(Map<Integer, String> info) {
        StringBuilder builder = new StringBuilder();
        if (info != null && info.size() > 0) {
            // Keeps keys below 65536 only, in the map's iteration order; for example {1:a, 4:b,
            // 65537:x} gives "1;4;".
            for (Map.Entry<Integer, String> s : info.entrySet()) {
                int type = s.getKey();
                // type 小于 65536 是通用类型，大于等于 65536 的是私有类型
                if (type < 65536) {
                    builder.append(type).append(";");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Mirrors buildCommonSensors for keys of 65536 and up, each followed by its value; the same
     * map gives "65537,x;".
     */
    public static String buildPrivateSensors(Map<Integer, String> info) {
        StringBuilder builder = new StringBuilder();
        if (info != null && info.size() > 0) {
            for (Map.Entry<Integer, String> s : info.entrySet()) {
                int type = s.getKey();
                String values = s.getValue();
                // type 小于 65536 是通用类型，大于等于 65536 的是私有类型
                if (type >= 65536) {
                    builder.append(type).append(",").append(values).append(";");
                }
            }
        }
        return builder.toString();
    }

    public static void trackGpsBearingChange(Map<String, String> params) {
        trackEvent("vdr_change_gps_bearing", params);
    }

    public static void trackInvalidLocation(HashMap<String, String> params) {
        trackEvent("vdrsdk_filter_invalid_loc", params);
    }

    public static void trackTcnModelError(Map<String, Integer> params) {
        trackEvent("get_tcn_model_file_err", params);
    }

    public static void trackEvent(String eventId, Map params) {
        int percent = (int) SwitchConfig.getSampleRate(eventId);
        if (isSampledPercent(percent)) {
            // With null params the bare event id is sent with no attributes.
            if (params == null) {
                Omega.trackEvent(eventId);
            } else {
                Omega.trackEvent(eventId, params);
            }
        }
    }
}
