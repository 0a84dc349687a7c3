// Stand-in for the maker's logging SDK factory (com.didi.sdk.logging.LoggerFactory): the logger it gives
// writes to android.util.Log under the logger name.
package com.didi.sdk.logging;

import android.util.Log;

import logging.LogSink;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static LogSink getLogger(final String name, final String module) {
        return new LogSink() {
            @Override
            public void debug(String msg) {
                Log.d(name, msg);
            }

            @Override
            public void info(String msg) {
                Log.i(name, msg);
            }

            @Override
            public void warn(String msg) {
                Log.w(name, msg);
            }

            @Override
            public void error(String msg) {
                Log.e(name, msg);
            }
        };
    }
}
