/*
 * Builds location SDK settings from Apollo toggles on every call, so each call sees the latest
 * remote values. Each getter creates a params object with its field defaults and takes enable from
 * the toggle's allow(). It then reads each field from the experiment parameter of the matching
 * key, passing the current field value as the fallback. isEnabled reads only the GPS interruption
 * toggle.
 */
package com.didichuxing.bigdata.dp.locsdk;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 定位 SDK 的远程开关与参数：每次调用时从 Apollo 读取，未下发的参数取默认值。
 */
public final class ApolloProxy {

    public static final String TOGGLE_SYS_LOC_CACHE = "locsdk_sys_loc_cache";
    public static final String TOGGLE_GPS_INTERRUPTION = "locsdk_gps_interruption_report";
    public static final String TOGGLE_NETWORK_CHECK = "locsdk_network_check";

    private ApolloProxy() {
    }

    /**
     * 系统定位缓存参数
     */
    public static class SysLocCacheParams {
        /**
         * Set from the toggle's allow(), not from an experiment parameter.
         */
        public boolean enable;
        /** 原始点最多保留个数 */
        public int maxRawCount = 10;
        /** 常用/备份列表最多保留个数 */
        public int maxCount = 10;
        /** 常用列表点的最大存活时间，毫秒 */
        public int recentMaxAge = 60 * 1000;
        /** 备份列表点的最大存活时间，毫秒 */
        public int backupMaxAge = 60 * 1000;
        /** 第一个点的最低置信度 */
        public float minConfidence = 0f;
        /** 小于该距离（米）视为原地 */
        public int minMoveDistance = 20;
        /** 最大合理速度，米/秒 */
        public int maxSpeed = 50;
        /** 大于 0 时参考备份列表校验 */
        public int backupCheckMode = 0;
        /** 常用列表至少有这么多点才对外提供 */
        public int minLocationCount = 1;
    }

    /**
     * 网络连通性检测参数
     */
    public static class NetworkCheckParams {
        /**
         * Set from the toggle's allow(), not from an experiment parameter.
         */
        public boolean enable;
        /** 两次检测的最小间隔，毫秒 */
        public long checkInterval = 60 * 1000L;
    }

    public static SysLocCacheParams getSysLocCacheParams() {
        IToggle toggle = Apollo.getToggle(TOGGLE_SYS_LOC_CACHE);
        // The defaults set in the class are the fallbacks for each getParam call below.
        SysLocCacheParams params = new SysLocCacheParams();
        // The parameters below are read whether or not the toggle is on.
        params.enable = toggle.allow();
        IExperiment exp = toggle.getExperiment();
        // The type of the default decides the type read: int here, and float for min_confidence.
        params.maxRawCount = exp.getParam("max_raw_count", params.maxRawCount);
        params.maxCount = exp.getParam("max_count", params.maxCount);
        params.recentMaxAge = exp.getParam("recent_max_age", params.recentMaxAge);
        params.backupMaxAge = exp.getParam("backup_max_age", params.backupMaxAge);
        params.minConfidence = exp.getParam("min_confidence", params.minConfidence);
        params.minMoveDistance = exp.getParam("min_move_distance", params.minMoveDistance);
        params.maxSpeed = exp.getParam("max_speed", params.maxSpeed);
        params.backupCheckMode = exp.getParam("backup_check_mode", params.backupCheckMode);
        params.minLocationCount = exp.getParam("min_location_count", params.minLocationCount);
        return params;
    }

    public static NetworkCheckParams getNetworkCheckParams() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NETWORK_CHECK);
        NetworkCheckParams params = new NetworkCheckParams();
        params.enable = toggle.allow();
        // The long default of 60000 ms applies when check_interval is not sent.
        params.checkInterval = toggle.getExperiment().getParam("check_interval", params.checkInterval);
        return params;
    }

    /**
     * GPS 中断上报是否开启
     */
    public static boolean isEnabled() {
        // Reads only the toggle's on or off state, with no experiment parameters.
        return Apollo.getToggle(TOGGLE_GPS_INTERRUPTION).allow();
    }
}
