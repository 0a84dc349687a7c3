/*
 * Parsing and formatting helpers that accept null and return null instead of throwing.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

fun String?.toIntOrNull(): Int? {
    return try {
        this?.toInt()
    } catch (e: Throwable) {
        null
    }
}

fun String?.format4(vararg params: Any?): String? {
    return try {
        // A null format string is treated as empty.
        String.format(Locale.getDefault(), this ?: "", *params)
    } catch (e: Throwable) {
        null
    }
}
