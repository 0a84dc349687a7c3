/*
 * Writes business logs to the Android system log at info, debug, warn or error level. Every
 * overload turns the message into text with String.valueOf, so a null message is logged as "null"
 * instead of failing, and overloads that take a tag pass it through tag(). Methods without a tag
 * use DEFAULT_TAG, and the ones that take a Throwable add its stack trace to the entry.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * 业务日志：按级别写入系统日志，未给 tag 时使用默认 tag。
 */
public final class ApiLogger {

    private static final String DEFAULT_TAG = "ApiLogger";
    private static final ApiLogger INSTANCE = new ApiLogger();

    private ApiLogger() {
    }

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public void info(String msg, Throwable throwable) {
        Log.i(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void warn(String msg) {
        Log.w(DEFAULT_TAG, String.valueOf(msg));
    }

    public void warn(String msg, Throwable throwable) {
        Log.w(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void debug(String msg, Throwable throwable) {
        Log.d(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void error(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public void error(String msg, Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag(tag), String.valueOf(msg), throwable);
    }

    /**
     * Delegates to the three-argument error, so the tag rule and the level are the same.
     */
    public void logError(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    /**
     * Falls back to DEFAULT_TAG for null or empty tags; for example tag("") gives "ApiLogger",
     * while a blank " " is kept as is.
     */
    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
