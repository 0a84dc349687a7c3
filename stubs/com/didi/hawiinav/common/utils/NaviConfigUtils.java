// Stand-in for the maker's navigation SDK config (values the SDK's server config would give): the
// brief voice package's URL, file name and MD5; a value never set answers the caller's default.
package com.didi.hawiinav.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NaviConfigUtils {

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private NaviConfigUtils() {
    }

    /** Sets a config value, as the SDK's config download would ("brief_pkg_url", "brief_pkg_file", "brief_pkg_md5"). */
    public static void set(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    private static String get(String key, String defaultValue) {
        String value = VALUES.get(key);
        return value != null ? value : defaultValue;
    }

    public static String getBriefPkgUrl(String defaultValue) {
        return get("brief_pkg_url", defaultValue);
    }

    public static String getBriefPkgFileName(String defaultValue) {
        return get("brief_pkg_file", defaultValue);
    }

    public static String getBriefPkgMd5(String defaultValue) {
        return get("brief_pkg_md5", defaultValue);
    }
}
