/*
 * Makes the same JniUtils.updateOrientation call as OrientationUpdateTask with the given x, y, z
 * and timestamp.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationUpdateTaskV3(private val x: Float, private val y: Float, private val z: Float,
                            private val timeStamp: Long) : Runnable {
    override fun run() {
        JniUtils.updateOrientation(x, y, z, timeStamp)
    }
}
