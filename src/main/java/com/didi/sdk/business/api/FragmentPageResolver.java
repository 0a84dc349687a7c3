package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 按 url 打开页面
 */
public final class FragmentPageResolver {

    private static final FragmentPageResolver INSTANCE = new FragmentPageResolver();

    private FragmentPageResolver() {
    }

    public static FragmentPageResolver getInstance() {
        return INSTANCE;
    }

    /** 以 ACTION_VIEW 打开 url；打不开时返回 false */
    public boolean openPage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
