/*
 * Bundles static helpers for ids, hashing, number and date formatting, lenient number parsing,
 * stream reading and error logging. formatByteSize builds on formatTwoDecimals. debugAssert and
 * logError throw in debug builds, as DeviceInfo reports them, and otherwise return quietly.
 * incrementDailyCounter and isDailyCountReached share counterStore, keyed by prefix plus a UTC+8
 * day index, so initCounterStore must run before either is called.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.didichuxing.omega.sdk.analysis.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import device.DeviceInfo;

public class Utils {
    /**
     * Stays null until initCounterStore assigns it; both daily-counter methods dereference it
     * directly.
     */
    public static DailyCounterStore counterStore;

    public static String randomUuidBase64() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());

        // URL-safe Base64 of the 16 UUID bytes without padding is 22 chars; the replace turns '_'
        // into '-', so the result holds only letters, digits and '-'.
        String encoded = Base64.encodeToString(bb.array(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return encoded.replace('_', '-');
    }

    public static String formatTwoDecimals(double num) {
        // Building from the decimal string keeps the short form: 2.675 rounds half-up to "2.68",
        // whereas new BigDecimal(2.675) holds the binary value just below and would give "2.67".
        BigDecimal b = new BigDecimal(num + "");
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String truncateString(String lessString, int limitSize) {
        String result = "";
        if (lessString != null) {
            int length = lessString.getBytes().length;
            try {
                // A string with an unpaired surrogate changes on a UTF-8 round trip, so it yields
                // "".
                if (lessString.equals(new String(lessString.getBytes("UTF-8"), "UTF-8"))) {
                    if (length > limitSize) {
                        // When the byte count passes limitSize, the result keeps limitSize / 4
                        // chars: a 120-byte string with limitSize 100 becomes its first 25 chars.
                        result = lessString.substring(0, limitSize / 4);
                    } else {
                        result = lessString;
                    }
                }
            } catch (Exception e) {
                MassLogger.info("spiltStringLimit fail: " + lessString + " cause: " + e.getMessage());
            }
        }
        return result;
    }

    public static String getMetaDataValue(Context context, String name) {
        try {
            // Metadata is read for the package that PackageCollector reports, and an empty package
            // name gives "".
            String pkg = com.didichuxing.mas.sdk.quality.report.collector.PackageCollector.getPackageName();
            if (TextUtils.isEmpty(pkg)) {
                return "";
            }
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.containsKey(name)) {
                Object value = appInfo.metaData.get(name);
                if (value instanceof String) {
                    return ((String) value).trim();
                } else if (value != null) {
                    // Numbers go through BigDecimal so they print without an exponent: a Float
                    // 1.0E10 gives "10000000000". A Boolean throws NumberFormatException, which is
                    // caught, so it yields "".
                    return new BigDecimal(value.toString()).toPlainString();
                } else {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5Hex(String message) {
        char kHexChars[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] hash = message.getBytes("utf-8");

            // The 16-byte digest becomes 32 upper-case hex chars, high nibble first; a null
            // message throws inside the try, so the method returns null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(hash);

            hash = md.digest();
            char[] formatted = new char[hash.length * 2];
            for (int i = 0, j = 0; i < hash.length; ++i) {
                byte current = hash[i];
                // >>> first promotes the byte to a sign-extended int, so 0xAB (-85) becomes
                // 0x0FFFFFFA; & 0xf keeps 0xA, giving 'A'.
                formatted[j++] = kHexChars[current >>> 4 & 0xf];
                formatted[j++] = kHexChars[current & 0xf];
            }
            return new String(formatted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isNumeric(String str) {
        try {
            // Only text in int range with an optional sign passes; "2147483648", "1.5" and null
            // all return false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void initCounterStore(Context context) {
        counterStore = new DailyCounterStore(context);
    }

    public static void debugAssert(String tag, String message) {
        if (TextUtils.isEmpty(message))
            return;
        if (isDebugMode()) {
            throw new RuntimeException(message);
        }
        if (tag != null && tag.length() >= 23)
            tag.substring(0, 22);
    }

    /**
     * Steps are 1024: 1023 gives "1023B" and 1536 gives "1.50KB", with each tier rounded half-up
     * to two decimals.
     */
    public static String formatByteSize(long size) {
        double fSize = 1.0 * size;
        double kiloByte = fSize / 1024.0;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = fSize / (1024 * 1024);
        if (megaByte < 1) {
            return formatTwoDecimals(kiloByte) + "KB";
        }

        double gigaByte = fSize / (1024 * 1024 * 1024);
        if (gigaByte < 1) {
            return formatTwoDecimals(megaByte) + "MB";
        }

        return formatTwoDecimals(gigaByte) + "GB";
    }

    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Integer) {
            // Other types parse from their string form: "42" gives 42, while "4.2", a Double or a
            // Long above int range falls back to 0.
            return (Integer) value;
        } else {
            String stringValue = String.valueOf(value);
            try {
                return Integer.valueOf(stringValue);
            } catch (Throwable e) {
                // not a number, fall back to 0
            }
        }
        return 0;
    }

    public static byte[] streamToByteArray(InputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[ReportKeys.BUFFER_SIZE_DEFAULT];
        int len;
        try {
            // Reads to end of stream; after an IOException the bytes read so far are still
            // returned. The stream is not closed here.
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (IOException e) {
            MassLogger.warnWithThrowable("stream2ByteArray fail", e);
        }
        return os.toByteArray();
    }

    public static String formatDate(Date date, String format) {
        // SimpleDateFormat holds mutable state, so each call builds its own, using the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static boolean isDebugMode() {
        return DeviceInfo.isDebug();
    }

    public static String abbreviatePackage(final String sName) {
        // "com.example.app.Main" becomes "c.e.a.Main"; a name with no dot comes back unchanged.
        final String[] aNames = sName.split("\\.");
        final StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < aNames.length - 1; i++) {
            sb.append(aNames[i].charAt(0));
            sb.append(".");
        }
        sb.append(aNames[aNames.length - 1]);
        return sb.toString();
    }

    public static void logError(String tag, Throwable thr, boolean report) {
        if (thr == null) {
            return;
        }
        // Debug builds rethrow the throwable wrapped. Otherwise one with an empty message is
        // dropped, and only when report is true is it passed to Tracker.trackGood under the tag,
        // cut to 22 chars if it has 23 or more.
        if (isDebugMode()) {
            throw new RuntimeException(thr);
        } else {
            if (!TextUtils.isEmpty(tag) && tag.length() >= 23)
                tag = tag.substring(0, 22);
            if (TextUtils.isEmpty(thr.getMessage()))
                return;
            thr.getMessage();
            if (report) {
                Tracker.trackGood(tag, thr);
            }
        }
    }

    public static String formatShortDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 每天计数加一
     * The stored date is the day index in UTC+8; when the day changes,
     * the count of the previous day is removed and counting restarts at 1.
     */
    public static void incrementDailyCounter(String prefix) {
        long curTime = System.currentTimeMillis();
        // Adding 8 hours before integer division by a day's ms gives the UTC+8 day index:
        // (1700000000000 + 28800000) / 86400000 = 19676.
        long todayUnix = (curTime + 8 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000);
        String todayCountKey = prefix + todayUnix;
        long key6Day = counterStore.getDate(prefix);
        // On a new day the stored date still names the old day, so its key is removed and today's
        // count starts at 1. With prefix "p" going from 19675 to 19676, "p19675" is dropped and
        // "p19676" is set to 1.
        if (todayUnix != key6Day) {
            String key7ByDay = prefix + key6Day;
            counterStore.remove(key7ByDay);
            counterStore.setDate(prefix, todayUnix);
            counterStore.setCount(todayCountKey, 1);
        } else {
            int totalCount = counterStore.getCount(todayCountKey);
            counterStore.setCount(todayCountKey, totalCount + 1);
        }
    }

    public static boolean isDailyCountReached(String prefix, int upperLimit) {
        //check whether today's count has reached upperLimit
        long curTime = System.currentTimeMillis();
        long todayUnix = (curTime + 8 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000);//day index in UTC+8
        long key6Day = counterStore.getDate(prefix);

        // A day mismatch means today has no count yet, so the result is false even when upperLimit
        // is 0.
        if (todayUnix == key6Day) {//同一天
            String todayCountKey = prefix + todayUnix;
            int count = counterStore.getCount(todayCountKey);
            if (count >= upperLimit) {
                return true;
            }
        }
        return false;
    }

    public static void logErrorQuietly(String tag, Throwable thr) {
        logError(tag, thr, false);
    }

    public static String stackTraceToString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static long toLong(Object value) {
        // Integer widens directly; other values parse from their string form, so "12" gives 12
        // while a Double 1.0 ("1.0") or text gives 0.
        if (value == null) {
            return 0;
        } else if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        } else {
            String stringValue = String.valueOf(value);
            try {
                return Long.valueOf(stringValue);
            } catch (Throwable e) {
                // not a number, fall back to 0
            }
        }
        return 0;
    }

    /**
     * @param format e.g. "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

}
