// Stand-in for the maker's native fused-location callbacks (com.didi.flp.v3.jni.NativeUtils, a JNI
// library): keeps the listener the plugin sets; onNativeFuseLoc is where the native engine hands over
// each fused location.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {

    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }

    @Volatile
    private var listener: FuseLocListener4Native? = null

    @JvmStatic
    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        this.listener = listener
    }

    @JvmStatic
    fun onNativeFuseLoc(location: DLocation?) {
        listener?.onFuseLocChanged(location)
    }
}
