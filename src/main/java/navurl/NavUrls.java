/*
 * Holds the navigation endpoints as static strings built from two hosts: baseHost for the v1 and
 * map paths, and dolphinHost for the v2 paths. The static initializer picks the hosts and composes
 * every URL field. switchEnv and applyHostConfig later change baseHost, or both hosts under test
 * config, and then call refreshUrls. That rebuild covers only the baseHost-derived group, so the
 * dolphinHost URLs keep their startup values. Callers read the fields directly, so the environment
 * must be switched before the URLs are read.
 */
package navurl;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;

public class NavUrls {
    /**
     * 所有需要用到的url
     */
    public static String selfDrivingUrl;
    public static String enlargePicUrl;
    public static String crossMapUrl;
    public static String selfDrivingRouteViewUrl;
    public static String driverSelfDrivingUrl;
    public static String driverSelfDrivingRouteViewUrl;
    public static String driverTrafficUrl;
    public static String driverOrderRouteUrl;

    public static String dolphinHost;

    public static final String defaultHost = "https://primary.example";

    public static final String alternateHost = "https://fallback.example";

    /**
     * The static initializer overwrites this with defaultHost.
     */
    public static String baseHost = "https://primary.example";

    public static String driverOrderRouteConsistencyUrl;

    public static String passengerOrderRouteUrl;

    public static String trafficUrl;

    public static String trafficV2Url;

    public static String driverPlatformRouteUrl;

    public static String routeUrl;

    public static String drawLineUrl;


    public static String naviMapUrl;

    public static String dynamicTileUrl;

    public static String driverOrderPlatformRouteUrl;

    public static String dynamicEnlargePicUrl;

    public static final String enlargePicMixUrl;

    public static String driverOrderRoutePath = "/navi/v1/driver/orderroute/";

    public static String trafficRenderApiHost = "https://tiles.example";

    /**
     * Set to true only by applyHostConfig(true) outside test config. The KE_QI env and
     * applyHostConfig(false) set it to false, and test config leaves it unchanged.
     */
    public static boolean isPrimaryEnv = true;

    static {
        baseHost = defaultHost;
        dolphinHost = "https://secondary.example";
        // When test URLs are on, an empty test address selects the staging host for both hosts;
        // otherwise the test address is used for both.
        if (ApolloHawaii.isUseTestUrl()) {
            String testUrlIP = ApolloHawaii.getTestUrlIP();
            if (testUrlIP.equals("")) {
                baseHost = "https://staging.example";
                dolphinHost = "https://staging.example";
            } else {
                if (testUrlIP.startsWith("https")) {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                } else {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                }
            }
        }

        drawLineUrl = baseHost + "/navi/drawline/";
        driverOrderRouteUrl = baseHost + driverOrderRoutePath;
        driverOrderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = baseHost + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseHost + "/navi/v1/traffic/";
        // Built from dolphinHost, so refreshUrls does not rebuild it.
        trafficV2Url = dolphinHost + "/navi/v2/traffic";
        driverPlatformRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        routeUrl = baseHost + "/navi/v1/route/";
        naviMapUrl = baseHost + "/map/navi/";
        driverOrderPlatformRouteUrl = baseHost + "/navi/v1/driver/order/didiroute/";

        dynamicEnlargePicUrl = baseHost + "/v1/DynamicEnLargePic";
        //自驾的urls
        selfDrivingUrl = dolphinHost + "/navi/v2/selfdriving";
        enlargePicUrl = buildEnlargePicUrl();
        // A fixed host that no env switch changes.
        crossMapUrl = "https://primary.example" + "/map/crossmap";
        // Final and assigned once here, after the hosts are resolved, so it keeps the startup host
        // whatever later switches do.
        enlargePicMixUrl = buildEnlargePicMixUrl();
        selfDrivingRouteViewUrl = dolphinHost + "/navi/v2/selfdriving/routeview";
        driverSelfDrivingUrl = dolphinHost + "/navi/v2/driver/selfdriving";
        driverSelfDrivingRouteViewUrl = dolphinHost + "/navi/v2/driver/selfdriving/routeview";
        driverTrafficUrl = dolphinHost + "/navi/v2/driver/traffic";
        dynamicTileUrl = buildDynamicTileUrl();
    }

    /**
     * Rebuilds only the baseHost URLs plus the enlarge and tile URLs; enlargePicMixUrl and the
     * dolphinHost URLs keep their static-block values.
     */
    public static void refreshUrls() {
        drawLineUrl = baseHost + "/navi/drawline/";
        // Uses the literal path rather than driverOrderRoutePath, so a changed
        // driverOrderRoutePath only affects the static initializer.
        driverOrderRouteUrl = baseHost + "/navi/v1/driver/orderroute/";
        driverOrderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        routeUrl = baseHost + "/navi/v1/route/";
        passengerOrderRouteUrl = baseHost + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseHost + "/navi/v1/traffic/";
        driverPlatformRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        driverOrderPlatformRouteUrl = baseHost + "/navi/v1/driver/order/didiroute/";
        naviMapUrl = baseHost + "/map/navi/";
        dynamicEnlargePicUrl = baseHost + "/v1/DynamicEnLargePic";
        enlargePicUrl = buildEnlargePicUrl();
        dynamicTileUrl = buildDynamicTileUrl();
    }

    public static void logNavUrl(String message) {
        HWLog.info("NavUrls", message);
    }

    /**
     * Returns a constant regardless of the current host.
     */
    public static String buildDynamicTileUrl() {
        return "https://tiles.example/dynamic/tile2";
    }

    public static String buildEnlargePicUrl() {
        return "https://primary.example/map/enlargepic";
    }

    /**
     * The v4 test flag takes precedence and selects the staging host; otherwise the URL follows
     * baseHost at the time of the call.
     */
    public static String buildEnlargePicMixUrl() {
        if (ApolloHawaii.isUseTestUrlEnlargeV4()) {
            return "https://staging.example/navi/v1/driver/enlargepicmix";
        }
        return baseHost + "/navi/v1/driver/enlargepicmix";
    }

    /**
     * Logs the requested env. HUA_XIAO_ZHU and HONG_HU go through applyHostConfig, KE_QI switches
     * to alternateHost, and any other value changes nothing.
     */
    public static void switchEnv(UrlEnv urlEnv) {
        logNavUrl("switchNavUrl:" + urlEnv);
        if (UrlEnv.HUA_XIAO_ZHU == urlEnv) {
            applyHostConfig(true);
        } else if (UrlEnv.HONG_HU == urlEnv) {
            applyHostConfig(false);
        } else if (UrlEnv.KE_QI == urlEnv) {
            baseHost = alternateHost;
            isPrimaryEnv = false;

            //url重新赋值
            refreshUrls();
        }
    }

    /**
     * Test config wins over z and sets both hosts. Otherwise baseHost becomes defaultHost in
     * either case, and z only decides isPrimaryEnv. dolphinHost changes here do not reach its
     * derived URLs, because refreshUrls rebuilds only the baseHost ones.
     */
    public static void applyHostConfig(boolean z) {
        if (ApolloHawaii.isUseTestUrl()) {
            String testUrlIP = ApolloHawaii.getTestUrlIP();
            if (testUrlIP.equals("")) {
                baseHost = "https://staging.example";
                dolphinHost = "https://staging.example";
            } else {
                if (testUrlIP.startsWith("https")) {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                } else {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                }
            }
        } else if (z) {
            baseHost = defaultHost;
            isPrimaryEnv = true;
        } else {
            baseHost = defaultHost;
            isPrimaryEnv = false;
        }

        //url重新赋值
        refreshUrls();
    }
}
