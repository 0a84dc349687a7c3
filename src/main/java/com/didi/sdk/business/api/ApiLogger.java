package com.didi.sdk.business.api;

import android.util.Log;

/**
 * 业务层日志入口：按级别写入 Logcat，默认标签为 "HHDriver"
 */
public class ApiLogger {

    private static final String DEFAULT_TAG = "HHDriver";
    private static final ApiLogger INSTANCE = new ApiLogger();

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public void log(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public void info(String msg, Throwable throwable) {
        Log.i(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void warn(String msg) {
        Log.w(DEFAULT_TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public void error(String msg, Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(msg), throwable);
    }

    public void logError(String tag, String msg, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(msg), throwable);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
