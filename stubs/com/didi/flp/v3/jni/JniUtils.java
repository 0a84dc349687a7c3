// Stand-in for the maker's native fused-location (VDR) engine bindings (com.didi.flp.v3.jni.JniUtils,
// a JNI library): records each call with its arguments, in order, and keeps the engine's running state;
// there is no native fusion behind it.
package com.didi.flp.v3.jni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JniUtils {

    /** Calls received, oldest first, e.g. "updateAcceleration [1.0, 2.0, 3.0] 10 20". */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static volatile boolean vdrRunning;

    public static void updateAcceleration(float[] values, long localTimeMills, long timeStampMs) {
        CALLS.add("updateAcceleration " + Arrays.toString(values) + " " + localTimeMills + " " + timeStampMs);
    }

    public static void updateGyroscope(float[] values, long localTimeMills, long timeStampMs) {
        CALLS.add("updateGyroscope " + Arrays.toString(values) + " " + localTimeMills + " " + timeStampMs);
    }

    public static void updateOrientation(float x, float y, float z, long timeStamp) {
        CALLS.add("updateOrientation " + x + " " + y + " " + z + " " + timeStamp);
    }

    public static void updateRgBytes(byte[] bytes, int length) {
        CALLS.add("updateRgBytes " + length);
    }

    public static void setGNSSMeasurements(String measurements) {
        CALLS.add("setGNSSMeasurements " + measurements);
    }

    public static void initWrapper(int mode, boolean debug, boolean isMinSystem, boolean isUseGnss,
            int fusionVersion, boolean is84) {
        CALLS.add("initWrapper " + mode + " " + debug + " " + isMinSystem + " " + isUseGnss + " "
                + fusionVersion + " " + is84);
    }

    public static void startVDR() {
        vdrRunning = true;
        CALLS.add("startVDR");
    }

    public static void stopVDR() {
        vdrRunning = false;
        CALLS.add("stopVDR");
    }

    public static void setEphFilePath(String path) {
        CALLS.add("setEphFilePath " + path);
    }
}
