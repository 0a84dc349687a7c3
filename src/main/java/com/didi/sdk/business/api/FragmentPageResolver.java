/*
 * Opens a url as an ACTION_VIEW intent and reads a page name from a Fragment's arguments, both
 * through one shared instance.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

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
            // Starting an activity from a non-Activity context without NEW_TASK throws, so the
            // flag is added for application or service contexts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Fragment 参数中携带页面名的键 */
    public static final String KEY_PAGE_NAME = "page_name";

    /**
     * 页面名取自 Fragment 参数中的 page_name，没有时返回 null
     */
    public String resolvePageName(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Bundle args = fragment.getArguments();
        return args == null ? null : args.getString(KEY_PAGE_NAME);
    }
}
