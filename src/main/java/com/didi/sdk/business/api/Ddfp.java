/*
 * Creates a random device token once and keeps it in the "ddfp" preferences, returning the stored
 * value on later calls.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备指纹：首次使用时生成并保存在本地，之后不变
 */
public final class Ddfp {

    private static final Ddfp INSTANCE = new Ddfp();

    private Ddfp() {
    }

    public static Ddfp getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Context context = ContextProvider.getInstance().getAppContext();
        SharedPreferences prefs = context.getSharedPreferences("ddfp", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // A random UUID with its dashes removed gives 32 hex characters; synchronized stops
            // two first callers from each saving a different token.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
