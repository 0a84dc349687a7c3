/*
 * Forwards a byte array and its length to JniUtils.updateRgBytes when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class RgBytesUpdateTask(private val bytes: ByteArray) : Runnable {

    override fun run() {
        JniUtils.updateRgBytes(bytes, bytes.size)
    }
}
