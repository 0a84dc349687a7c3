/*
 * Counts accelerometer and gyroscope samples in shared static counters and reports them against an
 * expected count as an interruption event. Callers bump the counters through incAccCount and
 * incGyroCount. reportIfDue opens a window on its first call and then reports once per fixed
 * interval. reportInterruption reports early against a rate-based expectation and closes the
 * window. Both paths send through track, which only forwards while the stats switch is on, and
 * then clear the counters.
 */
package sensor;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

import config.AppParams;
import config.SwitchConfig;

public class SensorInterruptionStats {

    public static final String EVENT_INTERRUPTION  = "pub_sensor_interruption_bt";
    public static final String EVENT_REGISTER_FAILED = "pub_sensor_register_failed_bt";
    /**
     * Expected samples per second, read only by reportInterruption to scale the expectation to the
     * elapsed time.
     */
    public static long expectedHz = 100;
    /**
     * Start of the current window in epoch milliseconds; 0 means no window is open.
     */
    public static long startTime = 0;
    public static int accCount = 0;
    public static int gyroCount = 0;

    public static final long REPORT_INTERVAL_MS = 900000L;

    /**
     * Fixed expectation for a full window used by reportIfDue; at the defaults it equals 100 Hz
     * times 900 s.
     */
    public static int expectedAccCount = 90000;

    public static int expectedGyroCount = 90000;




    public static void reportIfDue(long now) {
        if (startTime == 0) {
            startTime = now;
            return;
        }
        // Returns until 900000 ms have passed; with 45000 accelerometer samples against 90000
        // expected, the ratio sent is 0.5.
        if (now - startTime < REPORT_INTERVAL_MS) return;


        // The division is done in float, so a zero expected count yields Infinity or NaN instead
        // of throwing.
        float accRatio = (float) accCount / expectedAccCount;
        float gyroRatio = (float) gyroCount / expectedGyroCount;

        HashMap<String, Object> params = new HashMap<>();
        params.put("android_acc_real_expect", accCount + "," + expectedAccCount);
        params.put("android_gyro_real_expect", gyroCount + "," + expectedGyroCount);
        params.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
        params.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));
        params.put("device_model", DeviceInfo.getDeviceModel());
        params.put("order_id", AppParams.orderId);
        params.put("driver_state", AppParams.driverState);
        params.put("is_back_ground", DeviceInfo.isBackground());
        track(EVENT_INTERRUPTION, params);


        // Starting the next window at now keeps windows back to back with no gap.
        startTime = now;
        resetCounts();
    }



    public static void reportInterruption() {
        if (startTime == 0) return;
        long now = System.currentTimeMillis();
        long durationMs = now - startTime;
        // Example: 2500 ms at 100 Hz gives 250 expected samples, and 200 counted samples give a
        // ratio of 0.8.
        long expectedSamples = (expectedHz * durationMs) / 1000;
        // Under 10 ms at 100 Hz rounds down to 0 samples, so nothing is sent and the window and
        // counts are left as they are.
        if (expectedSamples <= 0) return;

        float accRatio = (float) accCount / expectedSamples;
        float gyroRatio = (float) gyroCount / expectedSamples;

        HashMap<String, Object> params = new HashMap<>();
        params.put("android_acc_real_expect", accCount + "," + expectedSamples);
        params.put("android_gyro_real_expect", gyroCount + "," + expectedSamples);
        params.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
        params.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));
        params.put("device_model", DeviceInfo.getDeviceModel());
        params.put("order_id", AppParams.orderId);
        params.put("driver_state", AppParams.driverState);
        params.put("is_back_ground", DeviceInfo.isBackground());

        track(EVENT_INTERRUPTION, params);

        // Closing the window lets the next reportIfDue call start a fresh one.
        startTime = 0;
        resetCounts();
    }

    public static void resetCounts() {
        accCount = 0;
        gyroCount = 0;
    }

    public static void incGyroCount() {
        gyroCount++;
    }

    public static void incAccCount() {
        accCount++;
    }

    public static void track(String eventId, HashMap<String, Object> params) {
        if (SwitchConfig.isSensorStatsEnabled()) {
            Omega.trackEvent(eventId, params);
        }
    }
}
