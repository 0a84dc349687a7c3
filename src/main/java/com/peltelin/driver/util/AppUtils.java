/*
 * Static Android helpers that read device and network state, open system settings screens, show
 * error toasts and dialogs, format numbers and styled text, decode and decrypt strings, measure
 * files and install or copy APKs. Most methods get their Context from an application-wide holder
 * instead of taking one as a parameter. A few static fields are shared by every caller and keep
 * state between calls: lastClickTime for click debouncing, screenWidth and screenHeight as
 * measurement caches, and typeface as a font cache. Several helpers call each other in a set
 * order: decryptHex converts hex with hexToBytes and then calls aesDecrypt, installApk calls
 * ensureInstallPermission before starting the installer, and copyInstalledApk uses getFileName and
 * getUpgradeDir to build its target path.
 */
package com.peltelin.driver.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import appcontext.AppContextHolder;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LoadingService;
import com.didi.sdk.business.api.ActivityStackService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.tools.utils.Schedulers;
import app.analytics.FileUtils;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.spec.AlgorithmParameterSpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用工具类
 */
public final class AppUtils {

    /**
     * Absolute tolerance value; isNearlyEqual uses its own local copy of the same number rather
     * than this field.
     */
    public static final double EPSILON = 1e-07;
    public static final int SDK_LOLLIPOP = 21;
    /**
     * Cache that getTypeface fills and then reuses.
     */
    public static Typeface typeface;
    public static final float ROUNDING_OFFSET = 0.5F;
    /**
     * Cache for getScreenHeight; zero means no measurement has been stored yet.
     */
    public static int screenHeight;
    /**
     * Cache for getScreenWidth; zero means no measurement has been stored yet.
     */
    public static int screenWidth;
    public static final int BYTE_MASK = 255;
    public static final String DEFAULT_TEXT = "";
    public static final int BYTES_PER_KB = 1024;
    public static final String EMPTY_TEXT = "";
    public static final int SDK_KITKAT_WATCH = 20;
    /**
     * metersToDegrees writes this same literal inline instead of reading the field.
     */
    public static final double MERCATOR_HALF_CIRCUMFERENCE = 2.003750834E07;
    /**
     * Time in milliseconds of the last click that isFastRepeatClick accepted; rejected clicks
     * leave it unchanged.
     */
    public static long lastClickTime;
    public static final int COPY_BUFFER_KB = 128;
    public static final int HEX_CHARS_PER_BYTE = 2;
    public static final int HALF_CIRCLE_DEGREES = 180;
    /**
     * Length of the debounce window used by isFastRepeatClick.
     */
    public static final int CLICK_INTERVAL_MS = 1000;
    public static final String TAG = "AppUtils";
    public static final int HEX_RADIX = 16;

    /**
     * Settings.canDrawOverlays exists only from API 23, so code that may run on older devices
     * should call isOverlayPermissionGranted instead.
     */
    public static boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(AppContextHolder.getApplication());
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isOverlayPermissionGranted() {
        // The version check comes first and short-circuits, so devices below M report true without
        // calling the API 23 method.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasOverlayPermission();
    }

    public static boolean isNotLengthPattern(String number) {
        return !isLengthPattern(number);
    }

    public static boolean isLengthPattern(String text) {
        // Null and empty input are both replaced by a non-null string, so the length and matcher
        // calls below never see null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        Pattern pattern = Pattern.compile("" + (text.length() - 1) + "");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * Rounds half-up at the given number of decimal places; a negative count is treated as zero,
     * so roundTo(12.5, -1) gives 13.0.
     */
    public static double roundTo(double value, int roundTo) {

        if (roundTo < 0) {
            roundTo = 0;
        }
        // valueOf builds the decimal from the double's shortest string form, so 1.005 is read as
        // 1.005 and rounds to 1.01 at two places instead of suffering the binary error of new
        // BigDecimal(1.005).
        BigDecimal result = BigDecimal.valueOf(value);
        result = result.setScale(roundTo, BigDecimal.ROUND_HALF_UP);
        return result.doubleValue();
    }

    /**
     * Calls a setMobileDataEnabled(boolean) method on ConnectivityManager through reflection; a
     * missing manager returns at once, and any Throwable from the lookup or the call is printed
     * and swallowed, so the caller never learns whether the change happened.
     */
    public static void setMobileDataEnabled(@NonNull Context ctx, boolean enabled) {
        ConnectivityManager conMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return;
        }
        try {
            Method method = conMgr.getClass().getMethod("setMobileDataEnabled", boolean.class);
            method.invoke(conMgr, enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on automatic time and automatic time zone; each write has its own try block, so a
     * failure on the first still lets the second be tried.
     */
    public static void enableAutoTime() {
        Context context = HHDriverApplication.getInstance();
        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these alert helpers shows a fixed error toast and then moves focus to the given
     * field so the user can correct it.
     */
    public static void alertLicenseFail(EditText text) {
        ToastService.getInstance().showError(R.string.hh_main_register_reg_license_fail);
        text.requestFocus();
    }

    public static void alertSamePassword(EditText text) {
        ToastService.getInstance().showError(R.string.hh_main_register_same_password);
        text.requestFocus();
    }

    public static void alertSimplePassword(EditText text) {
        ToastService.getInstance().showError(R.string.hh_main_register_simple_password);
        text.requestFocus();
    }

    /**
     * The message becomes the dialog title and the description is left null.
     */
    public static void showMessage(Context contex, String message) {
        showDialog(contex, message, null);
    }

    /**
     * Shows the dialog on whatever activity is currently top of the activity stack; showDialog
     * then casts that value to Activity and reads a string from it.
     */
    public static void showMessageOnCurrent(String message) {
        Activity currentActivity = ActivityStackService.getInstance().getTopActivity();
        showMessage(currentActivity, message);
    }

    /**
     * The context is cast to Activity, so passing an application or service Context throws
     * ClassCastException; the dialog has one button of type 1 that dismisses on click and takes
     * its label from a string resource.
     */
    public static void showDialog(Context context, String title, String desc) {
        LoadingService.getInstance()
                .showDialog((Activity) context,
                        new DialogServiceProvider.DialogInfo.Builder().setTitle(title).setMessage(desc)
                                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                        .setType(1).setDismissOnClick(true)
                                        .setText(context.getString(R.string.hh_main_i_known))
                                        .build()).build(), null);
    }

    /**
     * Rejects exactly "123456" and the empty string; null passes as valid because both equals
     * calls return false for it.
     */
    public static boolean isValidPassword(String pwd) {
        return !"123456".equals(pwd) && !"".equals(pwd);
    }

    /**
     * A LOCATION_MODE of 0 is the off mode, and a missing setting defaults to 0, so both count as
     * disabled.
     */
    public static boolean isLocationEnabled() {
        return Settings.Secure.getInt(
                HHDriverApplication.getInstance().getContentResolver(),
                Settings.Secure.LOCATION_MODE,
                0) != 0;
    }

    /**
     * Tries the location source settings screen first and then the general settings screen, both
     * with request code 100; only when both fail is the state-specific error shown, and a null
     * activity does nothing.
     */
    public static void openLocationSettings(Activity activity, PermissionSwitchUtils.PermissionSwitchState state) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            try {
                activity.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException activitynotfoundexception) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    activity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    showLocationSwitchError(state);
                }
            }

        }
    }

    /**
     * Picks the message from the state: GPS_ONLY gives the gps-only text, NETWORK_ONLY the
     * power-save text, and any other non-null state the general GPS text; null shows nothing.
     */
    public static void showLocationSwitchError(PermissionSwitchUtils.PermissionSwitchState state) {
        if (state == null) {
            return;
        }
        showMessageOnCurrent(
                PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_GPS_ONLY == state ?
                        HHDriverApplication.getInstance().getString(R.string.hh_main_txt_dialog_gps_only_error_msg) :
                        PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY == state ?
                                HHDriverApplication.getInstance().getString(R.string.hh_main_txt_dialog_power_save_mode_error_msg) :
                                HHDriverApplication.getInstance().getString(R.string.hh_main_txt_dialog_gps_error_msg));
    }

    /**
     * Checks only the Wi-Fi network's info, so it returns true when Wi-Fi is connected even if
     * another network is the active one.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager conMgr =
                (ConnectivityManager) AppContextHolder.getApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        }
        NetworkInfo info = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * Debounces clicks: a click arriving after the last accepted click but less than 1000 ms later
     * is reported as repeated; otherwise it is accepted and becomes the new reference.
     */
    public static boolean isFastRepeatClick() {
        long curTs = System.currentTimeMillis();
        // Example: with an accepted click at t, a click at t+500 returns true and does not move
        // the reference, while a click at t+1200 is accepted; a zero or negative difference from a
        // clock moved back also counts as accepted.
        if (0 < curTs - lastClickTime && curTs - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        } else {
            lastClickTime = curTs;
        }
        return false;
    }

    /**
     * Opens the per-package unknown sources screen only when the app cannot yet request installs;
     * if it already can, it returns without doing anything.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestInstallPermission(Context context) {
        final Context finalContext = context;
        final Uri packageUri = Uri.parse("package:" + context.getPackageName());
        if (context.getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        final Intent installIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to open the settings screen is swallowed, so the caller cannot tell whether
        // the screen appeared.
        try {
            finalContext.startActivity(installIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the application context's display density for the conversion.
     */
    public static int dpToPx(float dp) {
        return dpToPxInContext(AppContextHolder.getApplication(), dp);
    }

    public static int dpToPxInContext(Context context, float dp) {
        try {
            // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density
            // 2.75 gives 27.5 + 0.5 = 28; if reading the metrics fails, the unscaled dp value is
            // truncated and returned.
            dp = dp * context.getResources().getDisplayMetrics().density + ROUNDING_OFFSET;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dp;
    }

    /**
     * Connected Wi-Fi wins and gives "wifi"; otherwise the telephony network type decides, with
     * each group of listed cases setting its own label and any other type, or a missing
     * TelephonyManager, giving "UNKNOWN".
     */
    @NonNull
    public static String getNetworkType() {
        Context ctx = HHDriverApplication.getInstance();
        String type = "UNKNOWN";
        ConnectivityManager conMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo info = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                return "wifi";
            }
        }
        TelephonyManager teleMgr = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            int networkType = teleMgr.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    type = "";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    type = "";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    type = "";
                    break;
                default:
                    type = "UNKNOWN";
            }
        }
        return type;
    }

    /**
     * Because String.valueOf is used after rounding to seven places, small values come out in
     * exponent form: 0.00012345678 rounds to 0.0001235 and prints as 1.235E-4.
     */
    public static String formatDecimal(double value) {
        return String.valueOf(roundTo(value, 7));
    }

    /**
     * format file size.
     *
     * @param fileSize The size of file.
     * @return The Formatted string of file size.
     */
    public static String formatFileSize(long fileSize) {
        // The pattern always keeps two decimals and drops a leading zero in the integer part; it
        // uses the default locale, so the separator may be a comma.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileSize == 0) {
            fileSizeString = "";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1024 / 1024) + "";
        } else {
            fileSizeString = df.format((double) fileSize / 1024 / 1024 / 1024) + "";
        }
        return fileSizeString;
    }

    public static SpannableString buildColoredText(String source, int start, int end, int color) {
        // A font size of 0 and bold set to false mean that only the colour span is applied.
        return buildStyledText(source, start, end, color, 0, false);
    }

    /**
     * start and end must be valid indices into source with start not after end, or setSpan throws;
     * all spans are exclusive at both ends, so text inserted at the edges is not styled.
     */
    public static SpannableString buildStyledText(String source, int start, int end, int color, float fontSize, boolean bold) {
        SpannableString s = new SpannableString(source);
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (fontSize > 0) {
            // The true flag means the size is in density-independent pixels, and any fraction is
            // dropped by the int cast.
            s.setSpan(new AbsoluteSizeSpan((int) fontSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (bold) {
            s.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }

    /**
     * Null or empty input returns an empty string; otherwise the one-argument URLEncoder.encode is
     * used, which encodes spaces as '+'.
     */
    public static String urlEncode(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        } else {
            return URLEncoder.encode(source);
        }
    }

    /**
     * Turns each pair of hex digits into one byte, so "0aff" gives 10 and 15*16+15 = 255, which is
     * stored as -1; an odd trailing digit is ignored, an empty string returns null, and a non-hex
     * digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexstr) {
        byte[] b = null;
        if (hexstr.length() < 1) {
            return b;
        }
        b = new byte[hexstr.length() / 2];
        for (int i = 0; i < hexstr.length() / 2; i++) {
            int hb1 = Integer.parseInt(hexstr.substring(i * 2,
                    i * 2 + 1), 16);
            int hb2 = Integer.parseInt(hexstr.substring(i * 2 + 1,
                    i * 2 + 2), 16);
            b[i] = (byte) (hb1 * 16 + hb2);
        }
        return b;
    }

    /**
     * Returns the text after the last '/'; with no slash, lastIndexOf gives -1 and the whole
     * string is returned, and "/data/app/base.apk" gives "base.apk".
     */
    public static String getFileName(String filePathWithName) {
        String fileName;
        String splitStr = "/";
        fileName = filePathWithName.substring(filePathWithName.lastIndexOf(splitStr) + 1);
        return fileName;
    }

    /**
     * Null or empty value or key returns null before any decoding; otherwise the hex is turned
     * into bytes and passed to aesDecrypt.
     */
    public static String decryptHex(String value, String k) {
        if (value == null || value.length() == 0 || k == null || k.length() == 0) {
            return null;
        }
        return aesDecrypt(hexToBytes(value), k);
    }

    /**
     * Returns false without changes while Wi-Fi is connected; otherwise it returns the state
     * before the call and writes a new state only when it differs, so a false result does not tell
     * the caller which case happened.
     */
    public static boolean toggleMobileData(@NonNull Context ctx, boolean enabled) {
        if (isWifiConnected()) {
            return false;
        }
        boolean old = isMobileDataEnabled(ctx);
        // old == !enabled holds exactly when the current state is the opposite of the one
        // requested, for example old false with enabled true.
        if (old == !enabled) {
            setMobileDataEnabled(ctx, enabled);
        }
        return old;
    }

    /**
     * Reads the state through a reflective getMobileDataEnabled call; a missing manager or any
     * failure is reported as disabled.
     */
    public static boolean isMobileDataEnabled(@NonNull Context ctx) {
        ConnectivityManager conMgr = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        }
        try {
            Method method = conMgr.getClass().getMethod("getMobileDataEnabled");
            return (boolean) method.invoke(conMgr);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is not granted, when there is no
     * TelephonyManager, or when anything in the lookup throws.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context ctx) {
        try {
            if (PermissionChecker.checkSelfPermission(ctx,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager manager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                return manager.getDeviceId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only when an active network exists and reports connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            activeNetworkInfo.isRoaming();
            return true;
        }
        return false;
    }

    /**
     * Unlike isNetworkConnected, this accepts a null context and a null manager, requires the
     * network to be both available and connected, and turns any exception into false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return false;
                } else {
                    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
                    return networkinfo == null ? false : networkinfo.isAvailable() && networkinfo.isConnected();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Returns the SIM operator code from the TelephonyManager, with null replaced by an empty
     * string.
     */
    public static String getSimOperator2() {
        Context ctx = HHDriverApplication.getInstance();
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        return simOperator == null ? "" : simOperator;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The Wi-Fi and mobile branches both scan every interface in the same way, so the result does
     * not depend on which of the two types is active; any other type returns null.
     */
    public static String getIpAddressForNetwork(NetworkInfo mActiveNetInfo) {
        if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return getLocalIpAddress();
        } else if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getLocalIpAddress();
        }
        return null;
    }

    /**
     * Null when there is no ConnectivityManager or no active network.
     */
    public static String getActiveIpAddress(@NonNull Context ctx) {
        ConnectivityManager conMgr = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo activeNetInfo = conMgr.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                return getIpAddressForNetwork(activeNetInfo);
            }
        }
        return null;
    }

    /**
     * Returns the first address, in interface enumeration order, that is neither loopback nor
     * link-local; that may be IPv4 or IPv6, and no match or any error gives null.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en =
                    NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr
                            .nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (!inetAddress.isLinkLocalAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tries the Wi-Fi settings screen, then the general settings screen, and shows an error toast
     * only when both fail.
     */
    public static void openWifiSettings(Activity activity) {
        Intent intent = new Intent();

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                ToastService.getInstance().showError(R.string.hh_main_txt_dialog_wifi_error_msg);
            }
        }
    }

    /**
     * The size comes from available() on a freshly opened stream; a null or missing file is logged
     * and gives 0, as does any read error.
     */
    public static long getFileSize(File file) {
        FileInputStream fis = null;
        long size = 0;
        if (file != null && file.exists()) {
            try {
                fis = new FileInputStream(file);
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            ApiLogger.getInstance().e(TAG, "获取文件大小 文件不存在!");
        }
        return size;
    }

    /**
     * Adds up file sizes by recursing into subdirectories; listFiles returning null or an empty
     * array gives 0 for that level.
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File flist[] = file.listFiles();
        if (flist != null && flist.length > 0) {
            for (File value : flist) {
                if (value != null && value.exists()) {
                    if (value.isDirectory()) {
                        size = size + getDirectorySize(value);
                    } else {
                        size = size + getFileSize(value);
                    }
                }
            }
        }
        return size;
    }

    /**
     * Does all its work on a background thread: it makes the file readable by everyone, wraps it
     * in a FileProvider Uri, and opens the package installer with read permission granted on that
     * Uri.
     */
    public static void installApk(@NonNull final Context ctx, @NonNull final String filePath) {
        Schedulers.runOnBackground(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                try {
                    file.setReadable(true, false);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                Uri data = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider", so a provider with that
                // authority must be declared and must cover the file's folder, or getUriForFile
                // throws.
                intent.setDataAndType(FileProvider.getUriForFile(AppContextHolder.getApplication(), AppContextHolder.getApplication().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                // On Android O and later this first opens the unknown sources screen when installs
                // are not yet allowed, and then starts the installer right after it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ensureInstallPermission(ctx);
                }
                ctx.startActivity(intent);
            }
        });
    }

    /**
     * Compares by absolute difference below 1e-7, so 1.0 and 1.00000005 count as equal; any NaN
     * argument gives false.
     */
    public static boolean isNearlyEqual(double a, double b) {
        final double epsilon = 1e-7;
        return Math.abs(a - b) < epsilon;
    }

    /**
     * Converts a distance in meters, scaled by the given ratio, to degrees of longitude at the given latitude,
     * rounded to four decimal places.
     */
    public static double metersToDegrees(float ratio, double meters, double latitude) {
        // Example: ratio 1, 1000 meters and latitude 0 give 1000 / (20037508.34 / 180 ≈ 111319.49)
        // ≈ 0.008983; the divisor shrinks with the cosine of the latitude, so the result grows
        // without bound near the poles.
        double degrees = ratio * meters / (Math.cos(latitude * 3.141592653589793 / 180.0) * 2.003750834E07 / 180.0);
        try {
            // Formats to four decimals with US symbols so the decimal point is always '.' and
            // Double.valueOf can parse it back; 0.008983 becomes ".0090" and then 0.009.
            return Double.valueOf(new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(degrees));
        } catch (Exception e) {
            e.printStackTrace();
            return degrees;
        }
    }

    public static String getMaxCpuFreq() {
        String result = "";
        DataInputStream is = null;
        try {
            Process process = Runtime.getRuntime().exec("");
            List<String> txtLines = new ArrayList<>();
            String line = "";


            is = new DataInputStream(process.getInputStream());
            int len = is.available();
            while (true) {
                line = is.readLine();
                if (line == null) {
                    break;
                }
                txtLines.add(line);
            }
            float data = 0.0f;

            for (String val : txtLines) {
                String[] temp = val.replaceAll(" +", "#").split("#");
                if (temp != null && temp.length >= 3 && !temp[2].endsWith("")) {
                    if (temp[2].endsWith("")) {
                        if (Float.valueOf(temp[2].substring(0, temp[2].length() - 1)) > data) {
                            data = Float.valueOf(temp[2].substring(0, temp[2].length() - 1));
                        }
                    } else if (temp[2].endsWith("")) {
                        if (Float.valueOf(temp[2].substring(0, temp[2].length() - 1)) * 1000 > data) {
                            data = Float.valueOf(temp[2].substring(0, temp[2].length() - 1)) * 1000;
                        }
                    }
                }
            }
            result = data + "";
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Takes comma-separated process names and matches each one, without trimming spaces and
     * ignoring case, against the running process names; a null process list throws inside the try
     * and ends as false.
     */
    public static boolean isAnyProcessRunning(String pgnames) {
        if (TextUtils.isEmpty(pgnames)) {
            return false;
        }
        String[] apgs = pgnames.split(",");
        Context ctx = HHDriverApplication.getInstance();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> rplist = am.getRunningAppProcesses();
        try {
            for (String apg : apgs) {
                for (ActivityManager.RunningAppProcessInfo info : rplist) {
                    if (apg.equalsIgnoreCase(info.processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final Drawable getDrawableById(int rid) {
        return ContextCompat.getDrawable(HHDriverApplication.getInstance(), rid);
    }

    /**
     * Decodes a raw resource as ARGB_8888; any exception is swallowed and gives null, and the
     * stream is closed in every case.
     */
    public static Bitmap loadRawBitmap(int rid) {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            is = HHDriverApplication.getInstance().getResources().openRawResource(rid);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Measures the width once and caches it, so later calls return the first value even if the
     * display changes; a null context gives 0 only while nothing is cached yet.
     */
    public static int getScreenWidth(Context ctx) {
        if (screenWidth != 0) {
            return screenWidth;
        }
        if (ctx == null) {
            return 0;
        }
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        return screenWidth;
    }

    /**
     * Same caching as getScreenWidth but for the height in pixels.
     */
    public static int getScreenHeight(Context ctx) {
        if (screenHeight != 0) {
            return screenHeight;
        }
        if (ctx == null) {
            return 0;
        }
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        return screenHeight;
    }

    public static final boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.startsWith("http:") || url.startsWith("https:"));
    }

    /**
     * Tries the developer options settings action first, then the settings app's
     * DevelopmentSettings class by explicit name; if both fail, the errors are only printed.
     */
    public static void openDevelopmentSettings(Context ctx) {
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static Typeface getTypeface() {
        final String ALTER_FONT_NAME = "";
        if (TextUtils.isEmpty(ALTER_FONT_NAME)) return null;
        // Once a typeface has been created, it stays in the static field and is reused on later
        // calls.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(
                        HHDriverApplication.getInstance().getAssets(),
                        ALTER_FONT_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return typeface;
    }

    /**
     * Only delegates to requestInstallPermission, which needs API 26; installApk calls this only
     * after checking the version.
     */
    public static void ensureInstallPermission(Context context) {
        requestInstallPermission(context);
    }

    /**
     * Decrypts with AES/CBC/PKCS5Padding using the key string's bytes in the default charset; a
     * key whose byte length AES does not accept, bad padding, or any other failure is printed and
     * gives null.
     */
    public static String aesDecrypt(byte[] value, String key) {
        try {
            String bp = "";
            final byte[] IV = bp.getBytes();
            AlgorithmParameterSpec ivspec = new IvParameterSpec(IV);
            SecretKeySpec newKey = new SecretKeySpec(key.getBytes(), "AES");

            final String CIPHER = "AES/CBC/PKCS5Padding";
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);
            byte[] decrypted = cipher.doFinal(value);
            if (decrypted != null) {
                // The plaintext bytes are turned back into text with the platform default charset.
                return new String(decrypted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * XORs each character of the text with the key (repeated) and encodes the resulting bytes.
     */
    public static String xorEncode(String info, String key) {
        try {
            if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(key)) {
                char[] infoChars = info.toCharArray();
                char[] keyChars = key.toCharArray();
                byte[] result = new byte[infoChars.length];
                for (int i = 0; i < infoChars.length; i++) {
                    // Each char is XORed with the key char at i modulo the key length and only the
                    // low 8 bits are kept: "AB" with key "a" gives 0x41^0x61 = 0x20 and 0x42^0x61
                    // = 0x23, which Base64 encodes as "ICM=".
                    result[i] = (byte) ((infoChars[i] ^ keyChars[i % keyChars.length]) & 0xff);
                }
                // NO_WRAP keeps the Base64 output on one line; empty input or key, or any
                // exception, gives null instead.
                return android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Resolves the folder under the app's internal files directory and creates it if missing,
     * without checking the result of mkdirs; the path ends with a separator so callers can append
     * a file name directly.
     */
    public static String getFilesSubDir(@NonNull final String subDir) {
        File dir = new File(ContextProvider.getInstance().getAppContext().getFilesDir(),
                TextUtils.isEmpty(subDir) ? "" : subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Gives the path of an "upgrade" folder under the app's files directory, with a trailing
     * separator.
     */
    public static String getUpgradeDir() {
        return getFilesSubDir(
                "" + File.separator +
                        "upgrade");
    }

    /**
     * Copies the app's own installed APK into the upgrade folder and returns only the file name,
     * so callers must put getUpgradeDir() in front of it; null is returned only when the package
     * lookup fails.
     */
    public static String copyInstalledApk(Context context) {
        String fileName = null;
        String sourceDir = null;

        try {
            sourceDir = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        fileName = getFileName(sourceDir);

        // Deletes any earlier copy first so that the new copy starts from an empty file.
        FileUtils.deletePath(getUpgradeDir() + fileName);

        File desFile = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            desFile = new File(getUpgradeDir() + fileName);
            desFile.createNewFile();
            File file = new File(sourceDir);
            fis = new FileInputStream(file);
            fos = new FileOutputStream(desFile);
            // Copies in 128 KB chunks until read returns 0 or -1; a failure during the copy is
            // only printed, and the name is still returned even if the file is incomplete.
            byte[] buffer = new byte[1024 * 128];
            int byteCount = 0;
            while ((byteCount = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, byteCount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fileName;
    }
}
