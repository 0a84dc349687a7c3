package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转：把链接（http(s) 或应用内 scheme）交给系统以 VIEW 意图打开；解析页面名用于埋点
 */
public class FragmentPageResolver {

    /** Fragment 参数中携带页面名的键 */
    public static final String KEY_PAGE_NAME = "page_name";

    private static final FragmentPageResolver INSTANCE = new FragmentPageResolver();

    public static FragmentPageResolver getInstance() {
        return INSTANCE;
    }

    /**
     * 打开链接；空链接或上下文为空时不做任何事。返回是否发起了跳转
     */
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
            ApiLogger.getInstance().error("FragmentPageResolver", "open page failed: " + url, e);
            return false;
        }
    }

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
