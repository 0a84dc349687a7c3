/*
 * Static Android helpers for text spans, number and size formatting, file and storage sizing,
 * process and network queries, system settings, APK installation, dialogs, and hex-plus-AES string
 * decryption. Most methods reach the platform through AppTools.getAppContext(), so the application
 * context must be available before they are called. Many methods catch their own exceptions, print
 * or log them, and return null, false, zero or an empty string instead of throwing. decrypt feeds
 * hexToBytes into aesDecrypt, getUpgradeDir builds on ensureDir, isMainProcess relies on
 * getProcessName, and sNumberTypeface caches the font that getNumberTypeface loads.
 */
package com.didi.sdk.foundation.tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.util.ServiceUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import device.DeviceInfo;

/**
 * App相关工具集合
 */
public final class AppUtils {

    /**
     * Prefixed to the message getFileSize logs when a file is missing.
     */
    public static final String TAG = "AppUtils";
    /**
     * Matches the IV literal that aesDecrypt builds its IvParameterSpec from.
     */
    public static final String AES_IV = "0102030405060708";

    public static final int CIPHER_DECRYPT_MODE = 2;
    public static final float HALF = 0.5F;
    public static final int HALF_CIRCLE_DEGREES = 180;
    public static final int KILOBYTE = 1024;
    public static final int MAX_LEN = 128;
    public static final int MIN_FREE_MB = 20;

    public static int sFlagA;
    public static int sFlagB;


    /**
     * Divided by 180 in metersToDegrees to give about 111319.49 meters per degree, before scaling
     * by the cosine of latitude.
     */
    public static final double HALF_EARTH_CIRCUMFERENCE = 20037508.34;

    /**
     * Tolerance for isDoubleEqual; only differences strictly below it count as equal.
     */
    public static final double EPSILON = 1e-7;
    public static final int REQUEST_CODE = 0x15;
    /**
     * Radix and high-digit weight in hexToBytes.
     */
    public static final int SIXTEEN = 16;
    public static final int THOUSAND = 1000;

    /**
     * 字体路径, 放在assets下
     */
    public static final String FONT_PATH = "fonts/BarlowSemiCondensed-Medium.ttf";
    /**
     * Filled lazily by getNumberTypeface and reused afterwards; it stays null while loading fails,
     * so the next call tries again.
     */
    public static Typeface sNumberTypeface;

    /**
     * Example: 0.1 + 0.2 against 0.3 differs by about 5.5e-17 and counts as equal, while 1.0
     * against 1.0000002 differs by 2e-7 and does not.
     */
    public static boolean isDoubleEqual(double value1, double value2) {
        Double diff = (value1 - value2);
        return Math.abs(diff) < EPSILON; //判断浮点数差值是否小于设定值.
    }

    public static final boolean isHttpUrl(@Nullable String url) {
        if (TextUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * Applies only the color, passing size 0 and no bold, which the full overload then skips.
     */
    public static SpannableString createSpannable(String input, int start, int end, int color) {
        return createSpannable(input, start, end, color, 0, false);
    }

    /**
     * The color span always covers [start, end); textSize is truncated to int and read as dip,
     * applied only when positive, and bold is optional. Indices outside the input make setSpan
     * throw.
     */
    public static SpannableString createSpannable(String input, int start, int end, int color,
                                                  float textSize, boolean textBold) {
        SpannableString result = new SpannableString(input);
        result.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            result.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textBold) {
            result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * Decrypts with AES/CBC/PKCS5Padding, using the key string's default-charset bytes as the raw
     * key and a fixed IV, with mode 2, the value of CIPHER_DECRYPT_MODE. A key length AES rejects,
     * bad padding or any other failure is printed and yields null; plaintext is decoded with the
     * default charset.
     */
    public static String aesDecrypt(byte[] content, String key) {
        String result = null;

        try {
            IvParameterSpec ivSpec = new IvParameterSpec("0102030405060708".getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, keySpec, ivSpec);
            byte[] decrypted = cipher.doFinal(content);

            if (decrypted != null) {
                result = new String(decrypted);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return result;
    }

    /**
     * Creates the directory and any parents when absent, without checking mkdirs' result, and
     * returns the absolute path with a trailing separator, e.g. "/data/x" gives "/data/x/".
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static String ensureDir(@NonNull String path) {
        new StringBuilder("upgrade dir ").append(path);

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Human-readable size of the DCIM folder on external storage via getDirSize and formatSize;
     * null when storage is unavailable or the walk throws.
     */
    @Nullable
    public static String getDcimSize() {
        String result = null;
        if (isExternalStorageAvailable()) {
            File dcimDir = new File(Environment.getExternalStorageDirectory() + "/DCIM");

            try {
                String size = formatSize(getDirSize(dcimDir));
                result = size;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Recursively sums file sizes below file; a null listing from listFiles (not a directory, or
     * unreadable) or an empty one contributes 0, and entries that no longer exist are skipped.
     */
    public static long getDirSize(File file) throws Exception {
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null && children.length > 0) {
            File[] files = children;

            for (int i = 0; i < children.length; i++) {
                File child = files[i];

                if (child != null && child.exists()) {
                    long childSize;

                    if (child.isDirectory()) {
                        childSize = getDirSize(child);
                    } else {
                        childSize = getFileSize(child);
                    }

                    total += childSize;
                }
            }
        }

        return total;
    }

    /**
     * Takes the size as the byte count FileInputStream.available() reports on a freshly opened
     * stream; a null or missing file is logged and gives 0, open errors also give 0, and the
     * stream is closed in finally.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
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
            AppTools.logError(TAG + "获取文件大小 文件不存在!");
        }
        return size;
    }
    /**
     * Scales by powers of 1024 and formats with "#.00" in the default locale: 500 gives "500.00B",
     * 1536 gives "1.50KB", 1048576 gives "1.00MB", and 0 returns "0B" directly.
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static String formatSize(long bytes) {
        String returnString = null;

        long num1 = 1024;
        long num3 = num1 * num1;
        long num4 = num1 * num1 * num1;

        NumberFormat nf = new DecimalFormat("#.00");
        if (bytes == 0) {
            return "0B";
        }

        if (bytes < num1) {
            returnString = nf.format((double) bytes) + "B";
        } else if (bytes < num3) {
            returnString = nf.format(bytes / (double) num1) + "KB";
        } else if (bytes < num4) {
            returnString = nf.format(bytes / ((double) num1 * num1)) + "MB";
        } else {
            returnString = nf.format(bytes / ((double) num1 * num1 * num1)) + "GB";
        }
        return returnString;
    }

    /**
     * Decodes a raw resource as ARGB_8888 through the app context; any failure returns null, and
     * the stream is closed in finally.
     */
    public static Bitmap getBitmap(int resId) {
        InputStream is = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opt.inPurgeable = true;
            opt.inInputShareable = true;

            is = AppTools.getAppContext().getResources().openRawResource(resId);
            return BitmapFactory.decodeStream(is, null, opt);
        } catch (Exception e1) {
            // Ignore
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
    }

    public static final Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppTools.getAppContext(), resId);
    }

    /**
     * Text after the last '/', or the whole string when there is none because lastIndexOf gives
     * -1; "a/b/c.apk" gives "c.apk".
     */
    public static String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * 获取当前进程名称
     * @return 进程名称
     */
    public static String getProcessName(Context mContext) {
        // Three sources are tried in order: Application.getProcessName() on API 28+, otherwise
        // ActivityThread.currentProcessName through reflection, then the running-process entry
        // whose pid matches this process.
        String processName = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = null;
            try {
                Class<?> activity_thread_class = Class.forName("android.app.ActivityThread");
                Method method = activity_thread_class.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
                Object object = method.invoke(null, new Object[0]);
                if (object instanceof String) {
                    processName = (String) object;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty name from the first two sources also falls through to the running-process scan.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        // Lookup failures are printed; null means no source produced a name.
        try {
            ActivityManager mActivityManager = (ActivityManager) ServiceUtils.getSystemService(mContext, Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the whole string is one character repeated: len is length minus one, so
     * (.)\1{len} needs that many equal characters in a row. "aaa" matches, "aab" does not, one
     * character matches, and null or empty gives false because (.) needs a character.
     */
    public static boolean isRepeatedChars(String string) {
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        int len = Math.max(string.length() - 1, 0);
        String pattern = "^.*(.)\\1{" + len + "}.*$";
        return Pattern.compile(pattern).matcher(string).matches();
    }

    /**
     * Walks every interface and returns the first address that is neither loopback nor link-local,
     * IPv4 or IPv6, formatted by ServiceUtils.getHostAddress; any Throwable, including from a null
     * interface enumeration, gives null.
     */
    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> interfaces;
            for (interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements(); ) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration addresses = networkInterface.getInetAddresses();

                while (addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) addresses.nextElement();

                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return ServiceUtils.getHostAddress(address);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Types 1 and 0 both delegate to getLocalIp, which does not consult the given network; every
     * other type gives null.
     */
    public static String getIpByNetwork(NetworkInfo networkinfo) {
        if (networkinfo.getType() == 1) {
            return getLocalIp();
        } else if (networkinfo.getType() == 0) {
            return getLocalIp();
        }
        return null;
    }

    /**
     * The telephony service comes from the app context; a null operator becomes an empty string.
     */
    public static String getSimOperatorCode() {
        TelephonyManager telephonyManager = (TelephonyManager) ServiceUtils.getSystemService(AppTools.getAppContext(), "phone");
        String simOperator = telephonyManager.getSimOperator();

        return simOperator == null ? "" : simOperator;
    }

    public static String getAppName(int pid) {
        return AppTools.getAppContext().getResources().getString(R.string.app_name);
    }

    // 判断本地存储是否可以使用
    public static boolean isExternalStorageAvailable() {
        boolean bool = false;

        try {
            String state = Environment.getExternalStorageState();

            if (!"mounted".equalsIgnoreCase(state) && !"checking".equalsIgnoreCase(state) && !"mounted_ro".equalsIgnoreCase(state)) {
                return bool;
            }
            return true;
        } catch (Throwable e) {
            AppTools.logError(Log.getStackTraceString(e));
        }

        return false;
    }

    /**
     * packageName may list several comma-separated names, each compared case-insensitively against
     * running process names without trimming, so "a, b" looks for " b". An exception, such as a
     * null process list, is printed and gives false.
     */
    public static boolean isAppRunning(String packageName) {
        if (TextUtil.isEmpty(packageName)) {
            return false;
        } else {
            String[] names = packageName.split(",");
            ActivityManager activityManager = (ActivityManager) ServiceUtils.getSystemService(AppTools.getAppContext(), "activity");
            List processes = activityManager.getRunningAppProcesses();
            String[] nameArray = names;

            try {
                for (int i = 0; i < nameArray.length; i++) {
                    Iterator iterator = processes.iterator();

                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();

                        if (nameArray[i].equalsIgnoreCase(info.processName)) {
                            return true;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Free bytes on external storage are integer-divided into MiB and must exceed 20, the same
     * value as MIN_FREE_MB: 4096-byte blocks times 5120 free is exactly 20 MiB, which fails.
     */
    public static boolean hasEnoughStorage() {
        if (!isExternalStorageAvailable()) {
            return false;
        } else {
            File storageDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(storageDir.getPath());
            long blockSize = (long) statFs.getBlockSize();
            long availableBlocks = (long) statFs.getAvailableBlocks();
            return blockSize * availableBlocks / 1048576L > 20L;
        }
    }

    /**
     * Any nonzero location_mode counts as enabled; a missing setting reads as 0.
     */
    public static boolean isLocationEnabled() {
        int mode = Settings.Secure.getInt(AppTools.getAppContext().getContentResolver(), "location_mode", 0);
        return mode != 0;
    }

    /**
     * False only for the two listed literals; null and every other value give true.
     */
    public static boolean isNotTestPassword(String password) {
        return !("123456".equals(password) || "654321".equals(password));
    }

    /**
     * Each setting is written in its own try so that a failure writing auto_time still lets
     * auto_time_zone be attempted.
     */
    public static void enableAutoTime() {
        Context context = AppTools.getAppContext();

        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time_zone", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the process name equals the package name, and also when getProcessName returns
     * null or empty, so an unknown name counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        String currentProcessName = DeviceInfo.getPackageName(context);
        String processName = AppUtils.getProcessName(context);

        ApiLogger.getInstance().log("AppUtilsprocessName " + processName);

        return TextUtils.equals(currentProcessName, processName) || TextUtils.isEmpty(processName);
    }

    /**
     * API level 29 or higher.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * 判断是否允许悬浮窗
     */
    public static boolean isOverlayAllowed() {
        // Below API 23 there is no per-app overlay permission to query, so the method reports
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return canDrawOverlays();
        }
        return true;
    }

    public static boolean canDrawOverlays() {
        return Settings.canDrawOverlays(AppTools.getAppContext());
    }

    /**
     * 格式化URL
     * @param source 目标URL
     * @return 格式化结果
     */
    public static String urlEncode(String source) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'.
        if (TextUtil.isEmpty(source)) {
            return "";
        }

        return URLEncoder.encode(source);
    }

    /**
     * Loads FONT_PATH from assets once and keeps it in sNumberTypeface; a load failure is logged
     * and null is returned.
     */
    public static Typeface getNumberTypeface() {
        if (TextUtil.isEmpty(AppUtils.FONT_PATH)) {
            return null;
        }

        if (sNumberTypeface == null) {
            try {
                sNumberTypeface = Typeface.createFromAsset(AppTools.getAppContext().getAssets(), AppUtils.FONT_PATH);
            } catch (Exception e) {
                AppTools.logInfo("Failed to load number font. ", e);
            }
        }
        return sNumberTypeface;
    }

    /**
     * Cache-directory subfolder "upgrade", created on demand and returned with a trailing
     * separator.
     */
    public static String getUpgradeDir() {
        String cacheDir = AppTools.getAppContext().getCacheDir().getAbsolutePath();

        return ensureDir(cacheDir + File.separator + "upgrade");
    }

    /**
     * Delegates without a version check; the target calls canRequestPackageInstalls, so callers
     * need API 26+.
     */
    public static void requestInstall(Context context) {
        requestInstallPermission(context);
    }

    /**
     * Returns at once if the app may already install packages; otherwise opens this package's
     * unknown-sources settings screen in a new task, because context may not be an activity, and
     * swallows launch failures.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestInstallPermission(Context context) {
        if (context.getPackageManager().canRequestPackageInstalls()) {
            return;
        }

        Uri uri = Uri.parse("package:" + AppTools.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        intent.addFlags((int) Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Work runs through Schedulers.execute; the install intent is built and started inside that
     * Runnable.
     */
    public static void installApk(@NonNull final Context context, @NonNull final String apkPath) {

        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                java.lang.Process chmod = null;
                try {
                    chmod = Runtime.getRuntime().exec("chmod 777 " + apkPath);
                    chmod.waitFor();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    if (chmod != null) {
                        chmod.destroy();
                    }
                }

                File apkFile = new File(apkPath);
                Uri fileUri = Uri.fromFile(apkFile);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(268435456);

                intent.addFlags(1);
                // The URI handed to the installer comes from FileProvider under
                // "<package>.fileprovider", so that authority must be declared by the app.
                String authority = AppTools.getPackageName() + ".fileprovider";
                Uri adptUri = FileProvider.getUriForFile(AppTools.getAppContext(), authority, apkFile);
                intent.setDataAndType(adptUri, "application/vnd.android.package-archive");

                // On API 26+ the permission screen may be opened first, but the install intent is
                // started either way.
                if (Build.VERSION.SDK_INT >= 26) {
                    AppUtils.requestInstall(context);
                }

                context.startActivity(intent);
            }
        });

    }

    public static int dp2px(float dpValue) {
        return dp2px(AppTools.getAppContext().getApplicationContext(), dpValue);
    }

    /**
     * Rounds by adding 0.5 before truncation: 10dp at density 2.75 gives 27.5 + 0.5, so 28; on
     * failure dpValue is returned truncated.
     */
    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) dpValue;
    }

    /**
     * Uses the current activity from AppTools as the dialog context.
     */
    public static void showSimpleDialog(String title) {
        showSimpleDialog(AppTools.getCurrentActivity(), title);
    }

    public static void showSimpleDialog(Context context, String title) {
        showDialog(context, title, null);
    }

    /**
     * Title/message dialog with one highlighted button labelled "我知道了" of type 2, built through
     * AppTools.createDialog; showSimpleDialog passes a null message.
     */
    public static void showDialog(Context context, String title, String message) {

        AppTools.createDialog(context, new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(title).setMessage(message)
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText("我知道了")
                        .setHighlight(true)
                        .setType(2)
                        .build()).build());
    }

    /**
     * Divides meters times ratio by meters per degree at the latitude: 1000 m, ratio 1, latitude 0
     * gives about 0.008983, formatted as ".0090" and parsed back as 0.009. Locale.US keeps '.' as
     * the separator so parsing succeeds; on failure the unrounded value is returned.
     */
    public static double metersToDegrees(float meters, double toDegreeRatio, double latitude) {
        double dis = meters * toDegreeRatio / (HALF_EARTH_CIRCUMFERENCE / 180 * Math.cos(latitude * Math.PI / 180));
        try {
            String str = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(dis);
            return Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dis;
    }

    /**
     * 精确的浮点运算
     * @param v     设定精度的值
     * @param scale 运算精确度
     * @return 设定精度后的运算结果
     */
    public static double round(double v, final int scale) {
        // Negative scales are clamped to 0; BigDecimal.valueOf goes through Double.toString, so
        // round(2.675, 2) gives 2.68.
        int newScale = scale < 0 ? 0 : scale;
        BigDecimal bigDecimal = BigDecimal.valueOf(v);
        return bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Parses two hex digits per byte, high digit first: "7f80" gives 127 and, after the byte cast,
     * -128. A trailing odd digit is ignored, empty input gives null, and non-hex characters make
     * parseInt throw.
     */
    public static byte[] hexToBytes(String str) {
        if (str.length() < 1) {
            return null;
        }
        byte[] r = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            int h = Integer.parseInt(str.substring(i * 2, i * 2 + 1), SIXTEEN);
            int j = Integer.parseInt(str.substring(i * 2 + 1, i * 2 + 2), SIXTEEN);
            int tmp = (h * SIXTEEN) + j;
            r[i] = (byte) tmp;
        }
        return r;
    }

    /**
     * Null or empty val or key gives null; otherwise val is hex-decoded and handed to aesDecrypt,
     * which also returns null on failure.
     */
    public static String decrypt(String val, String key) {
        String result = null;
        if (!(val == null || val.length() == 0 || key == null || key.length() == 0)) {
            result = aesDecrypt(hexToBytes(val), key);
        }
        return result;
    }

    /**
     * 获取手机内存大小
     *
     * @return 最大分区大小 单位M
     */
    public static String getStorageSize() {
        // Runs df, collects every line, and keeps the largest third column ending in M or G,
        // multiplying G by 1000: "2.5G" there yields "2500.0M". K values and lines with fewer than
        // three columns are skipped, no match gives "0.0M", and an IOException gives null.
        java.lang.Process process = null;
        InputStream is = null;
        try {
            List<String> arr = new ArrayList<String>();
            process = Runtime.getRuntime().exec("df");
            is = process.getInputStream();
            DataInputStream dis = new DataInputStream(is);
            int available = is.available();
            String line;
            while ((line = dis.readLine()) != null) {
                arr.add(line);
            }
            float maxSize = 0;
            for (String s : arr) {
                String[] split = s.replaceAll(" +", "#").split("#");
                if (null != split && split.length > 2) {
                    if (!split[2].endsWith("K")) {
                        if (split[2].endsWith("M")) {
                            if (Float.valueOf(split[2].substring(0, split[2].length() - 1)) > maxSize) {
                                maxSize = Float.valueOf(split[2].substring(0, split[2].length() - 1));
                            }
                        } else if (split[2].endsWith("G")) {
                            if (Float.valueOf(split[2].substring(0, split[2].length() - 1)) * 1000f > maxSize) {
                                maxSize = Float.valueOf(split[2].substring(0, split[2].length() - 1)) * 1000f;
                            }
                        }
                    }
                }
            }
            return maxSize + "M";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

}
