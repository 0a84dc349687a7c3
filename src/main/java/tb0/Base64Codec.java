/*
 * Converts text to and from single-line UTF-8 Base64, passing null or empty input back unchanged.
 */
package tb0;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for stored text values; null or empty stays as it is.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // NO_WRAP keeps the output on one line, and decode uses the same flag so the two
        // round-trip.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Input that is not valid Base64 gives null, while empty input gives back the empty
            // string.
            return null;
        }
    }
}
