// Stands in for the map SDK's remote test-address toggles (com.didi.map.common.ApolloHawaii):
// every toggle is off and the test address empty until set.
package com.didi.map.common;

public final class ApolloHawaii {
    public static volatile boolean useTestUrl;
    public static volatile boolean useTestUrlEnlargeV4;
    public static volatile String testUrlIP = "";

    private ApolloHawaii() {
    }

    public static boolean isUseTestUrl() {
        return useTestUrl;
    }

    public static String getTestUrlIP() {
        return testUrlIP;
    }

    public static boolean isUseTestUrlEnlargeV4() {
        return useTestUrlEnlargeV4;
    }
}
