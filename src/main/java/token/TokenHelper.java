/*
 * Reads a string from the private "token_store" preferences, giving an empty string when the
 * context is null or the key is missing.
 */
package token;

import android.content.Context;

/**
 * 登录凭据存取：保存在 SharedPreferences "token_store" 中；未保存时为空串。
 */
public final class TokenHelper {

    private static final String STORE = "token_store";

    private TokenHelper() {
    }

    public static String getStoredValue(Context context, String key) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, "");
    }
}
