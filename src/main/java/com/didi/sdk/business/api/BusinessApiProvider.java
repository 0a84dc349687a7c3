/*
 * Uses the app package name as the recording source, read from ContextProvider on each call; it is
 * null when no application Context is available.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 业务能力提供者：录音来源标识取应用包名
 */
public class BusinessApiProvider {

    private static final BusinessApiProvider INSTANCE = new BusinessApiProvider();

    public static BusinessApiProvider getInstance() {
        return INSTANCE;
    }

    public String getRecordSource() {
        Context context = ContextProvider.getInstance().getAppContext();
        return context == null ? null : context.getPackageName();
    }
}
