package com.didi.tools.jvmti.enum_;

/**
 * Stands in for the JVMTI library's runtime debug states (ART's RuntimeDebugState order).
 */
public enum RuntimeDebugState {
    KNonJavaDebuggable,
    KJavaDebuggable,
    KJavaDebuggableAtInit
}
