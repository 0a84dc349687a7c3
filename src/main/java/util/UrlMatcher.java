/*
 * Tests whether a configuration key matches a URI. It tries the authority plus path first, then
 * the path alone, then the authority alone.
 */
package util;

import android.net.Uri;

import app.util.WildcardMatcher;

/**
 * url 配置键的匹配：键可为 "*"、authority + path、path 或 authority，支持 '*'、'?' 通配。
 */
public final class UrlMatcher {

    private UrlMatcher() {
    }

    public static boolean matches(String key, Uri uri) {
        if (key == null || uri == null) {
            return false;
        }
        // "*" matches any non-null URI without looking at it.
        if ("*".equals(key)) {
            return true;
        }
        String authority = uri.getAuthority();
        String path = uri.getPath();
        return (authority != null && WildcardMatcher.matches(authority + (path == null ? "" : path), key))
                || (path != null && WildcardMatcher.matches(path, key))
                || (authority != null && WildcardMatcher.matches(authority, key));
    }
}
