package q40;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns a preference key into the stored key form (URL-safe Base64, no padding).
 */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    public static String encode(String key) {
        if (key == null) {
            return null;
        }
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
