// Stand-in for the maker's push SDK log switch (com.didi.sdk.push.PushLog): keeps the log level.
package com.didi.sdk.push;

public final class PushLog {

    private static volatile int level = 8;

    private PushLog() {
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static int getLevel() {
        return level;
    }
}
