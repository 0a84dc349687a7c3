package com.didi.sdk.tools.utils

import java.io.Closeable

/** Closes this and ignores anything thrown while closing.  */
@JvmName("closeQuietly")
fun Closeable?.closeQuietly(): Closeable? {
    // Null passes through; any Throwable from close, Errors included, is swallowed.
    if (this != null) {
        try {
            this.close()
        } catch (ignored: Throwable) {
        }
    }
    return this
}
