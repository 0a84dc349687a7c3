package com.didi.tools.jvmti;

import java.util.List;

/**
 * Stands in for the JVMTI APM native library (libjvmtiapm.so, device-only). On the JVM it keeps the
 * jdwp / debuggable flags it is given (each call succeeds with 0), builds stack traces from
 * Thread.getStackTrace, and tracks whether the TI listener is attached. It cannot enumerate the
 * VM's loaded classes, so getLoadedClasses adds none.
 */
public class NativeLib {

    private boolean jdwpAllowed;
    private boolean javaDebuggable;
    private int debugState;
    private boolean attached;

    public int setJdwpAllow(boolean allow) {
        jdwpAllowed = allow;
        return 0;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        javaDebuggable = debuggable;
        debugState = state;
        return 0;
    }

    public boolean isJdwpAllowed() {
        return jdwpAllowed;
    }

    public boolean isJavaDebuggable() {
        return javaDebuggable;
    }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] elements = thread.getStackTrace();
        for (int i = 0; i < elements.length && i < maxCount; i++) {
            sb.append(elements[i]).append('\n');
        }
        return sb.toString();
    }

    public void attachInit() {
        attached = true;
    }

    public void attachRelease() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    public void getLoadedClasses(List<String> out) {
    }
}
