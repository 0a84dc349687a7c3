/*
 * Turns a color resource or a packed color int into an uppercase #AARRGGBB hex string, returning
 * an empty string when the lookup or the formatting throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import java.util.Locale

@JvmName("colorResToHex")
fun @receiver:androidx.annotation.ColorRes Int.colorResToHex(context: Context): String {
    return try {
        ContextCompat.getColor(context, this).colorToHex()
    } catch (e: Throwable) {
        ""
    }
}

@JvmName("colorToHex")
fun @receiver:ColorInt Int.colorToHex(): String {
    // Alpha comes first, so opaque red 0xFFFF0000 gives #FFFF0000.
    return try {
        "#%02X%02X%02X%02X".format(Color.alpha(this), Color.red(this), Color.green(this), Color.blue(this))
            .uppercase(Locale.getDefault())
    } catch (e: Throwable) {
        ""
    }
}
