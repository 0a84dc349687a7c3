/*
 * Converts between "HH:mm" text and hour/minute integers using the default locale. It returns null
 * on empty or unparsable input instead of throwing.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeFormatUtils {
    const val FORMAT_PATTERN_HM = "HH:mm"
    /**
     * 解析 时:分
     */
    fun parseHourMinute(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) {
            return null
        }
        return try {
            val date = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault()).parse(time)
                ?: return null

            // Index 0 holds the 24-hour hour and index 1 the minute, e.g. "09:05" gives [9, 5].
            val hourMinute = IntArray(2)
            val calendar = Calendar.getInstance()
            calendar.time = date
            hourMinute[0] = calendar.get(Calendar.HOUR_OF_DAY)
            hourMinute[1] = calendar.get(Calendar.MINUTE)
            hourMinute
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * 格式化  选择时间（12:00）
     */
    fun formatHourMinute(hourOfDay: Int, minute: Int): String? {
        return try {
            // Starts from the current date and time and replaces only the hour and minute. The
            // pattern prints both zero-padded, e.g. (9, 5) gives "09:05".
            val calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            val simpleDateFormat = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            simpleDateFormat.format(calendar.time)
        } catch (e: Throwable) {
            null
        }
    }
}
