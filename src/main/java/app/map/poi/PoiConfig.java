/*
 * Fixed build constants for the POI SDK: build identity, default uid and SDK type, test and
 * logging flags, and two base URL choices.
 */
package app.map.poi;

public final class PoiConfig {
    public static final String buildType = "release";
    public static final String versionName = "5.0.0";
    public static final String packageName = "com.sdk.poibase";

    public static final String defaultUid = "";
    public static final int sdkType = 1;

    public static final boolean testMode = false;

    public static final String onlineBaseUrl = "https://api.example";
    public static final String testBaseUrl = "http://203.0.113.10:8095";

    public static final boolean logEnabled = false;
}
