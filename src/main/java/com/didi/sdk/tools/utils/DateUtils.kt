/*
 * Static date and time helpers, exposed to Java through @JvmStatic on the companion object: format
 * patterns, formatting of epoch millis, current-time readers and calendar-field extraction.
 * formatNow passes nowMillis into format2. nowSeconds and nowMillis both compare the clock against
 * TIME_THRESHOLD to choose between seconds and milliseconds. isSameDay compares dates in a fixed
 * GMT+08:00 zone, while format2 and getDayHourMinute use the default zone.
 */
package com.didi.sdk.tools.utils

import device.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object {

        const val MD_SLASH_HM = "MM/dd HH:mm" //05/13 18:10

        const val MD_DASH_HM = "MM-dd HH:mm" //05-13 18:10

        const val MD_DASH_HMS = "MM-dd HH:mm:ss" //05-13 18:10:10

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS" //2014-01-20 12:08:09.999

        const val YMD = "yyyy-MM-dd" //2014-01-01

        const val MD_CN = "MM月dd日" //01月01日

        const val MILLIS_PER_SECOND = 1000

        /**
         * A Double; nowSeconds and nowMillis treat values above it as milliseconds and values
         * below it as seconds.
         */
        const val TIME_THRESHOLD = 1E11

        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        const val MS_CN = "mm分ss秒"

        const val HM = "HH:mm"

        const val YMD_CN = "yyyy年MM月dd日"

        const val MD_CN_HM = "MM月dd日 HH:mm"

        @JvmStatic
        fun now(): String? {
            return DeviceInfo.now().toString()
        }

        @JvmStatic
        fun format2(time: Long, format: String?): String? {
            // When TextUtil.isEmpty reports the pattern as empty, the method returns an empty
            // string and builds no formatter.
            if (TextUtil.isEmpty(format)) {
                return ""
            }
            return SimpleDateFormat(format).format(Date(time))
        }

        @JvmStatic
        fun formatNow(format: String?): String? {
            return format2(nowMillis(), format)
        }

        @JvmStatic
        fun formatMmSs(ms: Long): String {
            // Minutes wrap at 60, so hours are dropped: 3,725,000 ms is 3725 s, giving 62 % 60 = 2
            // minutes and 5 seconds, or "02:05".
            return String.format(Locale.getDefault(), "%02d:%02d",
                    ms / MILLIS_PER_SECOND / 60 % 60, //m
                    ms / MILLIS_PER_SECOND % 60 //s
            )
        }

        /**
         * Now.(second)
         *
         * @return the current timestamp.
         */
        @JvmStatic
        fun nowSeconds(): Long {
            val now: Long = System.currentTimeMillis()
            // A millisecond clock exceeds the threshold, so it is divided down to seconds; a
            // smaller value is returned unchanged.
            return if (now > TIME_THRESHOLD) {
                now / MILLIS_PER_SECOND
            } else now
        }

        /**
         * is same day
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1: Calendar = Calendar.getInstance()
            // Both calendars use the same fixed zone so that day boundaries do not depend on the
            // device zone; the year and the day-of-year must both match.
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2: Calendar = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

        @JvmStatic
        fun nowMillis(): Long {
            val now: Long = System.currentTimeMillis()
            return if (now < TIME_THRESHOLD) {
                now * MILLIS_PER_SECOND
            } else now
        }

        /**
         * get day hour minute
         */
        @JvmStatic
        fun getDayHourMinute(time: Long): IntArray? {
            val dhmV = IntArray(3)
            val benchCal: Calendar = Calendar.getInstance()
            benchCal.timeInMillis = time

            // The fields are read in the default time zone, and the array order is day-of-month,
            // hour, minute.
            dhmV[0] = benchCal.get(Calendar.DAY_OF_MONTH)
            dhmV[1] = benchCal.get(Calendar.HOUR_OF_DAY)
            dhmV[2] = benchCal.get(Calendar.MINUTE)

            return dhmV
        }
    }
}
