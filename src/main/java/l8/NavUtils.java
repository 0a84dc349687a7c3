/*
 * Static helpers for a navigation UI: they fetch and check device locations, measure distances
 * between coordinates, format ETA times, durations and distances into Chinese display text,
 * reshape bitmaps and views, cache screen size, and throttle repeated calls. Location reads pick
 * between two sources by a config flag, and the freshness path reports each result to
 * LocationStore. Screen width and height sit in static fields that getScreenWidth and
 * getScreenHeight fill lazily through updateScreenSize, and card, bitmap and long-phone sizing
 * reads them from there. The throttle methods share static timestamps, so throttle checks in
 * different parts of the app affect each other.
 */
package l8;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;

import app.navi.model.NavBroadcast;
import device.DeviceInfo;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.R;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NavUtils {
    public static final String TAG = "UtilsFunction";

    public static final double PI = 3.141592653589793;

    public static final String HOUR_UNIT = "小时";
    public static final String MINUTE_UNIT = "分";
    public static final String MINUTE_UNIT_TEXT = "分钟";
    public static final String KM_UNIT = "公里";
    public static final String METER_UNIT = "米";

    /**
     * Cached screen size in pixels, width always the shorter side after updateScreenSize; 0 means
     * not read yet and triggers a lazy refresh.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    /**
     * Throttle state shared by isThrottledByValue, isThrottledZero, isViewThrottled and
     * isThrottled2s (lastCheckTime), and isThrottled8s (lastLongCheckTime only).
     */
    public static long lastInputValue = 0;
    public static long lastLongCheckTime = 0;
    public static long lastCheckTime = 0;

    /**
     * One shared formatter for clock text; it uses the default locale and time zone.
     */
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    //打开付款码页面
    public static void openPaymentCodePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW on this deep link needs an app that handles the scheme; if none does,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse("unidriver://web?url=https://pay.example/qrcode/index.html?scene_id=S002&utmSource=driver_app&utmMedium=utmmedia_map&utmCampaign=paymentcode"));
        context.startActivity(intent);
    }

    public static void startLocationUpdates(Context context, DIDILocationUpdateOption.IntervalMode intervalMode, DIDILocationListener listener) {
        DIDILocationManager didiLocationManager = DIDILocationManager.getInstance(context);
        if (didiLocationManager != null) {
            DIDILocationUpdateOption didiLocationUpdateOption = didiLocationManager.newUpdateOption();
            didiLocationUpdateOption.setModuleKey("mapRouter.sdk");
            didiLocationUpdateOption.setInterval(intervalMode);
            // Removing the listener before requesting means a second call with a different
            // interval re-registers it with the new option rather than adding it twice.
            didiLocationManager.removeLocationUpdates(listener);
            didiLocationManager.requestLocationUpdates(listener, didiLocationUpdateOption);
        }

    }

    public static void removeLocationListener(Context context, DIDILocationListener listener) {
        DIDILocationManager didiLocationManager = DIDILocationManager.getInstance(context);
        if (didiLocationManager != null) {
            didiLocationManager.removeLocationUpdates(listener);
        }
    }

    public static LatLng toLatLng(DIDILocation location) {
        // Returns null for a null location and for one that reports itself invalid, so callers
        // must null-check.
        if (location != null && location.isValid()) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    public static LatLng getCurrentLatLng(Context context) {
        // Chooses the freshness-checked helper source when the flag is on, otherwise the manager's
        // last known fix with no age check.
        if (ApolloConfig.isNewLocationEnabled()) {
            return getCurrentLocationNew(context);
        } else {
            return getCurrentLocationOld(context);
        }
    }

    public static String formatTime(long time, String format) {
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        Date date = new Date(time);
        // Builds a new formatter each call, using the default locale and time zone, so callers may
        // pass any pattern; an empty or null pattern returns "".
        return (new SimpleDateFormat(format)).format(date);
    }

    public static String formatCurrentTime(String format) {
        return formatTime(currentTimeMillisNormalized(), format);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static long currentTimeMillisNormalized() {
        long time = System.currentTimeMillis();
        if (time < 100000000000L) {// ms为单位,对应1973年3月3日,如果时间还小于这个,那么就位s为单位,转为毫秒
            time *= 1000;
        }
        return time;
    }

    public static boolean isSameDay(long timestamp) {
        Date d1 = new Date(timestamp);
        Date d2 = new Date();
        // Compares year, month and day of the month in the default time zone against the current
        // moment; the time of day is ignored.
        return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate();
    }

    public static String[] getPredictedTimeTexts(int minutes) {
        return buildPredictedTimeTexts("预计", minutes);
    }

    /**
     * Returns {label, "HH:mm"} for now plus the given minutes; the label gets "明天" if the arrival
     * falls on the next calendar day, or a weekday name if it is later still.
     */
    public static String[] buildPredictedTimeTexts(String etaText, int minutes) {
        String[] strings = new String[2];
        strings[0] = etaText;
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MINUTE, minutes);
        strings[1] = TIME_FORMAT.format(calendar.getTime());

        // tmpC becomes today at 23:59:59 (milliseconds kept from now), the end-of-today boundary;
        // after adding one day it becomes the end of tomorrow. Example: at 22:00 with 180 minutes
        // the ETA is 01:00 tomorrow, after the first boundary but not the second, so the result is
        // {"预计明天", "01:00"}.
        Calendar tmpC = Calendar.getInstance();
        tmpC.set(Calendar.SECOND, 59);
        tmpC.set(Calendar.MINUTE, 59);
        tmpC.set(Calendar.HOUR_OF_DAY, 23);
        if (calendar.after(tmpC)) {
            tmpC.add(Calendar.DAY_OF_YEAR, 1);
            if (calendar.after(tmpC)) {
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        strings[0] += "周日";
                        break;
                    case Calendar.MONDAY:
                        strings[0] += "周一";
                        break;
                    case Calendar.TUESDAY:
                        strings[0] += "周二";
                        break;
                    case Calendar.WEDNESDAY:
                        strings[0] += "周三";
                        break;
                    case Calendar.THURSDAY:
                        strings[0] += "周四";
                        break;
                    case Calendar.FRIDAY:
                        strings[0] += "周五";
                        break;
                    case Calendar.SATURDAY:
                        strings[0] += "周六";
                        break;
                }
            } else {
                strings[0] += "明天";
            }
        }

        return strings;
    }

    //获取时间单位 几分钟 或者 小时
    public static String getMinuteOrHourText(Context context, int minute, boolean isSingle) {
        // Hours are only chosen past 60 minutes and when isSingle is false; a null context falls
        // back to the literal unit constants.
        if (minute > 60) {
            if (isSingle) {
                return context != null ? context.getString(R.string.nav_common_minute) : MINUTE_UNIT_TEXT;
            } else {
                return (context != null) ? context.getString(R.string.nav_common_hour) : HOUR_UNIT;
            }
        } else {
            return context != null ? context.getString(R.string.nav_common_minute) : MINUTE_UNIT_TEXT;
        }
    }

    public static NavBroadcast getNavStartVoice() {
        // Builds a new start-of-navigation broadcast on every call.
        return new NavBroadcast(0, " ", "navi/nav_start.wav", "");
    }

    public static NavBroadcast toNavBroadcast(String record1) {
        return new NavBroadcast(record1);
    }

    public static boolean isValidLatLng(LatLng defLatLng) {
        // A point is valid when it is not exactly (0, 0) and lies within ±90 latitude and ±180
        // longitude. The argument must be non-null, because the field access throws otherwise.
        if ((Double.compare(defLatLng.latitude, 0) != 0
                || Double.compare(defLatLng.longitude, 0) != 0)
                && (!(defLatLng.longitude > 180.0) && !(defLatLng.latitude > 90.0)
                && !(defLatLng.longitude < -180.0) && !(defLatLng.latitude < -90.0))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isInvalidLatLng(LatLng define) {
        // Unlike isValidLatLng this accepts null (treated as invalid) and compares to zero through
        // DoubleUtils.isEqual.
        if (define == null || !isValidCoordinate(define.latitude, define.longitude)) {//Invalid LatLng
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidNonNull(LatLng define) {
        // Null-safe form of isValidLatLng.
        return define != null && isValidLatLng(define);
    }

    /**
     * d1 is latitude and d2 is longitude; a point counts as (0, 0) and is rejected only when both
     * values equal zero by DoubleUtils.isEqual.
     */
    public static boolean isValidCoordinate(double d1, double d2) {
        if (!DoubleUtils.isEqual(d1, 0.0) || !DoubleUtils.isEqual(d2, 0.0)) {
            if (!(d2 > 180.0) && !(d1 > 90.0) && !(d2 < -180.0) && !(d1 < -90.0)) {
                return true;
            }
        }
        return false;
    }

    public static Bitmap toRoundedBitmap(Bitmap bitmap, int r) {
        // Draws an opaque rounded rectangle as a mask, then draws the source with SRC_IN so source
        // pixels are kept only inside the mask; all four corners end up transparent. The output is
        // a new ARGB_4444 bitmap and the input is left as is.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        int color = 0xff000000;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawARGB(0, 0, 0, 0);
        paint.setAntiAlias(true);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static BitmapDrawable getBackgroundBitmapDrawable(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Drawable drawable = imageView.getBackground();
        // Returns the background only when it is a BitmapDrawable; any other drawable type, or no
        // background, gives null.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        return null;
    }

    public static void recycleBackgroundBitmap(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getBackground();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The background is detached before the bitmap is recycled, because a view that later
            // draws a recycled bitmap throws.
            imageView.setBackgroundDrawable(null);
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Same mask-and-SRC_IN method as toRoundedBitmap, but a full-width band r pixels tall is
     * painted over the top of the mask so only the bottom two corners stay rounded.
     */
    public static Bitmap toRoundedBitmapClipped(Bitmap bitmap, int r) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        int color = 0xff000000;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawARGB(0, 0, 0, 0);
        paint.setAntiAlias(true);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, r, r, paint);//画 圆角矩形

        //把顶部的圆角补成直角
        Rect oRect = new Rect(0, 0, bitmap.getWidth(), r);
        canvas.drawRect(oRect, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    //传入的minutes是以分钟为单位
    public static String formatHoursText(int minute) {
        String value;
        // Up to 120 minutes the value stays in minutes (non-positive becomes "1"); above that it
        // becomes hours with at most one decimal, matching the unit from getTimeUnitForMinutes.
        if (minute <= 120) {
            value = minute <= 0 ? "1" : (minute + "");
        } else {
            // Adding 3 minutes before truncating to tenths of an hour, e.g. 150 → 153 → 25.5 → 25
            // → "2.5"; 180 → 183 → 30.5 → 30 → "3", since a zero tenth is left off.
            minute += 3;
            int roundedMinutes = (int) (minute / 60f * 10);//四舍五入
            int highBit = roundedMinutes / 10;
            int lowBit = roundedMinutes % 10;
            value = highBit + ((lowBit > 0) ? ("." + lowBit) : "");
        }
        return value;
    }

    // 拆分为 [小时, 分钟]，非正数时返回 [0, 1]
    public static int[] splitHoursAndMinutes(int minutes) {
        int[] result = new int[2];
        if (minutes <= 0) {
            result[1] = 1;
            return result;
        }
        // Example: 125 minutes gives [2, 5].
        result[0] = minutes / 60;
        result[1] = minutes % 60;
        return result;
    }

    public static String formatMinuteOrSecond(int minute, boolean isMinute) {
        String value;
        // Past 60 it returns the leftover minutes or the whole hours depending on isMinute: 125
        // gives "5" or "2". At 60 or below it returns the minutes themselves, raised to at least
        // "1".
        if (minute > 60) {
            if (isMinute) {
                value = (minute % 60) + "";
            } else {
                value = (minute / 60) + "";
            }
        } else {
            if (minute < 1) {

                value = 1 + "";
            } else {
                value = minute + "";
            }
        }
        return value;
    }

    public static String getTimeUnitForMinutes(int minute) {
        return (minute <= 120) ? "分钟" : "小时";
    }

    public static String getTimeUnitText(Context c, int minute, boolean isMinute) {
        // Over 60 minutes, isMinute picks the short minute unit and otherwise the hour unit; 60 or
        // less always gives the full minute unit; a null context falls back to the literal
        // constants.
        return minute > 60 ? (isMinute ? (c == null ? MINUTE_UNIT : c.getString(R.string.nav_common_minute_single)) : (c == null ? HOUR_UNIT :
                c.getString(R.string.nav_common_hour))) : (c == null ? MINUTE_UNIT_TEXT : c.getString(R.string.nav_common_minute));
    }

    public static int getHighWayIconRes(final boolean isUseHWUiStatus, final boolean showEntrance) {
        if (isUseHWUiStatus) {
            return showEntrance ? R.drawable.nav_high_way_entrance_icon_fast : R.drawable.nav_high_way_exit_icon_fast;
        } else {
            return showEntrance ? R.drawable.nav_high_way_entrance_icon : R.drawable.nav_high_way_exit_icon;
        }
    }

    public static boolean isThrottledZero() {
        return isThrottledByValue(0);
    }

    /**
     * Returns true (throttled) only when the same value repeats within 1000 ms of the last
     * recorded check. A new value, or the same one after more than a second, resets the timestamp
     * and returns false, so the first call for a value always passes.
     */
    public static boolean isThrottledByValue(int value) {
        if (lastInputValue != value) {
            lastInputValue = value;
            lastCheckTime = SystemClock.elapsedRealtime();
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastCheckTime > 1000L) {
            lastCheckTime = now;
            return false;
        }
        return true;
    }

    public static LatLng getLastLocation(Context context) {
        DIDILocationManager manager = DIDILocationManager.getInstance(context);
        // Assumes the manager instance is non-null, unlike startLocationUpdates; coordinates
        // failing isInvalidLatLng, including (0, 0), give null.
        DIDILocation location = manager.getLastKnownLocation();
        if (location != null) {
            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
            if (!NavUtils.isInvalidLatLng(loc)) {
                return loc;
            }
        }

        return null;
    }

    public static LatLng getCurrentLocationOld(Context context) {
        DIDILocationManager locationManager = DIDILocationManager.getInstance(context);
        DIDILocation location = locationManager.getLastKnownLocation();
        NavLog.d(TAG, "getCurrentLocationOld location:" + location);
        return toLatLng(location);
    }

    public static LatLng getCurrentLocationNew(Context context) {
        DIDILocBusinessHelper locationHelper = DIDILocBusinessHelper.getInstance();
        // A fix counts only when its age in milliseconds is within the configured number of
        // seconds; both outcomes report the provider to LocationStore, and a missing or stale fix
        // returns null.
        DIDILocation location = locationHelper.getLastLocation(0);
        if (location != null) {
            long timeDelta = System.currentTimeMillis() - location.getTime();
            if (timeDelta <= ApolloConfig.getLocationValidSeconds() * 1000) {
                LocationStore.reportLocationEffect(location.getProvider(), "true");
                NavLog.d(TAG, "getCurrentLocationNew location is effect:" + location);
                return new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                NavLog.d(TAG, "getCurrentLocationNew location is not effect:" + location);
                LocationStore.reportLocationEffect(location.getProvider(), "false");
            }
        }
        return null;
    }

    /**
     * Flat approximation: longitude and latitude differences in radians are scaled by r0, with
     * longitude also scaled by the cosine of the first latitude. r0 depends only on the first
     * point's latitude: at 0° it is 21412 + 6356725 = 6378137, so a 0.001° longitude step on the
     * equator gives about 111.3.
     */
    public static double calcDistance(LatLng latLng1, LatLng latLng2) {

        double r1 = Math.toRadians(latLng1.latitude);
        double r2 = Math.toRadians(latLng1.longitude);
        double r3 = Math.toRadians(latLng2.latitude);
        double r4 = Math.toRadians(latLng2.longitude);

        double r0 = (90d - latLng1.latitude) * 21412 / 90 + 6356725;
        double temps = (r4 - r2) * (Math.cos(r1) * r0);
        double tempb = (r3 - r1) * r0;

        return Math.sqrt(temps * temps + tempb * tempb);

    }

    public static double calcDistanceMeters(LatLng latLng1, LatLng latLng2) {
        return calcDistanceLatLng(latLng1.longitude, latLng1.latitude, latLng2.longitude, latLng2.latitude);
    }

    /**
     * Same formula as calcDistance with degrees converted through the PI constant; note the
     * longitude-first parameter order.
     */
    public static double calcDistanceLatLng(double lng1, double lat1, double lng2, double lat2) {

        double r1 = PI * lat1 / 180;
        double r2 = PI * lng1 / 180;
        double r3 = PI * lat2 / 180;
        double r4 = PI * lng2 / 180;

        double r0 = (90d - lat1) * 21412 / 90 + 6356725;
        double temps = (r4 - r2) * (Math.cos(r1) * r0);
        double tempb = (r3 - r1) * r0;

        return Math.sqrt(temps * temps + tempb * tempb);

    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates rather than rounds, e.g. 10 dp at density 2.75 gives 27.
        return (int) (dpValue * scale);
    }

    public static Bitmap viewToBitmap(View view) {
        // The view must already have a non-zero width and height, because createBitmap throws on a
        // zero size. Missing backgrounds are filled white so the ARGB_4444 result is not
        // transparent behind the view.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bmp;
    }

    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {// 将Drawable转化为Bitmap
        // The bitmap is screen width by 197 dp; the drawable is stretched to those bounds whatever
        // its own size.
        int drawableWidth = getScreenWidth(context);
        int drawableHeight = dpToPx(context, 197);
        Bitmap bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isThrottled2s() {
        // Shares lastCheckTime with isThrottledByValue, so a call to either one resets the window
        // the other measures; the first call passes and later calls within 2 s are throttled.
        long now = SystemClock.elapsedRealtime();
        if (now - lastCheckTime > 2 * 1000) {
            lastCheckTime = now;
            return false;
        }
        return true;
    }

    public static boolean isThrottled8s() {
        long now = SystemClock.elapsedRealtime();
        // Has its own timestamp, so it is independent of the other throttles; calls within 8 s of
        // the last pass are throttled.
        if (now - lastLongCheckTime > 8 * 1000) {
            lastLongCheckTime = now;
            return false;
        }
        return true;
    }

    public static boolean isViewThrottled(View view) {
        // Keys the throttle on the view's hash code; a null view maps to 0 and so shares a key
        // with isThrottledZero.
        return isThrottledByValue(view != null ? view.hashCode() : 0);
    }

    public static void forceInvalidate(final View view) {
        if (view != null) {
            boolean isApolloOpen = false;
            long delayTimeInMills = 0;
            // Nothing is forced unless the toggle exists and fiftytworlvfgrgx() returns true; the
            // extra delay is read as "delayTimeInMills" with a default of 0.
            IToggle toggle = Apollo.fiftytwoyqtcegbai("gray_map_navi_fix_view_not_show");
            if (toggle != null && toggle.fiftytworlvfgrgx()) {
                isApolloOpen = true;
                delayTimeInMills = toggle.fiftytwogalov().fiftytwojmdzepif("delayTimeInMills", 0);
            }
            NavLog.d(TAG, "forceInvalidate view=" + view + " isApolloOpen=" + isApolloOpen + " delayTimeInMills=" + delayTimeInMills);
            if (isApolloOpen) {
                view.requestLayout();
                view.invalidate();
                if (delayTimeInMills > 0) {
                    // The delayed repeat checks attachment first, because the view may have left
                    // the window during the delay.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view == null) {
                                NavLog.e(TAG, "forceInvalidate post delay VIEW IS NULL!!!");
                            } else {
                                if (view.isAttachedToWindow()) {
                                    view.requestLayout();
                                    view.invalidate();
                                } else {
                                    NavLog.e(TAG, "forceInvalidate post delay but view is not attached");
                                }
                            }
                        }
                    }, delayTimeInMills);
                }
            }
        } else {
            NavLog.e(TAG, "forceInvalidate BUT VIEW IS NULL!!!");
        }
    }

    public static int dpToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    //获取卡片的长度
    public static int calcCardWidth(Context context, float scale) {
        // Screen width minus 20 dp, divided by scale and rounded to nearest, plus 56 dp. Example:
        // width 1080 and density 3 (60 and 168 px) with scale 1.4 gives (1020 / 1.4 + 0.5) = 729,
        // plus 168 = 897.
        int screenW = (int) ((getScreenWidth(context) - DisplayUtils.dip2px(context, 20)) / scale + 0.5f);
        int halfCardW = DisplayUtils.dip2px(context, 56);
        return screenW + halfCardW;
    }

    public static String getDistanceUnit(int distance) {
        // The 1000 m threshold matches formatDistanceNumber's switch to kilometres.
        if (distance < 1000) {
            return METER_UNIT;
        } else {
            return KM_UNIT;
        }
    }

    //传入单位为米
    public static String formatDistanceNumber(int distance) {
        // Negative values and Integer.MAX_VALUE are shown as "0". At 1000 m and above the value is
        // in kilometres with at most one truncated decimal, which is dropped when it is zero or
        // from 100 km up. Examples: 1234 → "1.2", 1000 → "1", 123456 → "123", 500 → "500".
        if (distance < 0 || distance == Integer.MAX_VALUE) {
            distance = 0;
        }

        if (distance >= 1000) {
            int distTem = distance / 100;
            int distTem1 = distTem % 10;
            if (distTem1 == 0) {
                return "" + (distTem / 10);
            } else if (distTem / 10 >= 100) {
                return "" + (distTem / 10);
            } else {
                return (distTem / 10) + "." + distTem1;
            }
        } else {
            return distance + "";
        }
    }

    public static void updateScreenSize(Context context) {
        if (context instanceof Activity) {
            // API 31+ reads the maximum window bounds; older Activities use the real display
            // metrics, which include system bars; a non-Activity context falls back to resource
            // metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Activity activity = (Activity) context;
                WindowMetrics windowMetrics = activity.getWindowManager().getMaximumWindowMetrics();
                screenWidth = windowMetrics.getBounds().width();
                screenHeight = windowMetrics.getBounds().height();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Activity activity = (Activity) context;
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        }

        // Swapping keeps width as the shorter side, so the cached size does not depend on
        // orientation.
        if (screenWidth > screenHeight) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
        }
    }

    public static int getScreenWidth(Context context) {
        // 华为设备每次都重新获取屏幕尺寸
        if (DeviceInfo.getManufacturer().equals("huawei") || screenWidth == 0 && context != null) {//使用惰性加载
            updateScreenSize(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (DeviceInfo.getManufacturer().equals("huawei") || screenHeight == 0 && context != null) {//使用惰性加载
            updateScreenSize(context);
        }
        return screenHeight;
    }

    public static int secondsToMinutesRounded(long i) {
        // Negative values and Integer.MAX_VALUE become 0; a remainder of 30 s or more rounds up,
        // e.g. 89 → 1 and 90 → 2.
        if (i < 0 || i == Integer.MAX_VALUE) {
            i = 0;
        }
        long miu = i % 60;
        if (miu >= 30) {
            // 四舍五入
            return (int) i / 60 + 1;
        } else {
            return (int) i / 60;
        }
    }

    public static boolean isLongPhone(Context context) {

        int w = getScreenWidth(context);
        int h = getScreenHeight(context);
        if (w > 0 && h > 0) {
            // Width-to-height ratio below 0.54 counts as long: 1080×2340 gives 0.46 (long) and
            // 1080×1920 gives 0.5625 (not long). An unknown size gives false.
            float s = w * 1.0f / h;
            final float threshold = 0.54f;
            NavLog.d(TAG, "isLongPhone:w:" + w + ", h:" + h + ", s:" + s + "|" + threshold);
            return s < threshold;
        }

        return false;
    }

    public static float getPhoneScaleLarge(Context context) {
        // Long phones get the smaller factor from each pair.
        return isLongPhone(context) ? 1.4f : 1.6f;
    }

    public static float getPhoneScaleSmall(Context context) {
        return isLongPhone(context) ? 1.2f : 1.4f;
    }
}
