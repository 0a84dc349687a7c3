/*
 * Checks whether the device and this process have enough memory, measured against configured
 * thresholds in MB. updateMemoryInfoConfig writes an 11-element config array into shared static
 * fields and then runs both checks. isSysMemoryEnough parses the first five lines of
 * /proc/meminfo, and isAppMemoryEnough reads heap sizes through Runtime and android.os.Debug. Each
 * check converts sizes to MB rounded to two decimals, flags any value at or below its threshold,
 * logs, and sends the readings through Omega.trackEvent when reporting is switched on. Both checks
 * answer true unless a configured threshold is hit, so the static fields must be set before a
 * check means anything.
 */
package app.memory;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.map.poi.Logger2;

import device.DeviceInfo;

import config.AppParams;
import config.SwitchConfig;

/**
 * 获取内存信息
 */
public class MemoryInfoUtils {

        public static String cachedText = "";

        public static final int memInfoLineLimit = 5;
        public static final int sampleSize = 4;
        public static final int maxAttempts = 2;

        public static final int retryCount = 3;
        public static String lastStatus = "";
        public static final double disabledLimit = -1.0;

        public static final double zeroValue = 0D;
        public static final double zeroValue2 = 0D;

        public static final int enabledCode = 1;
        public static final double enabledValue = 1.0D;
        public static final double enabledValue2 = 1.0D;

        public static final double unsetValue = -1D;
        public static final double unsetValue2 = -1D;
        public static final double unsetValue3 = -1D;
        public static final double unsetValue4 = -1D;
        public static final double unsetValue5 = -1D;

        public static final String memoryInfoControlKey = "eskf_memory_info_control";
        public static final String systemTotalMemEnoughThreshold = "system_total_mem_enough_threshold";
        public static final String systemAvailMemEnoughThreshold = "system_avail_mem_enough_threshold";
        /**
         * freeSystemMemoryKey 系统空闲内存
         */
        public static final String freeSystemMemoryKey = "free_system_memory";
        public static final String phoneTypeNoUseAppMem = "phone_type_no_use_app_mem";
        public static final String phoneTypeNoUseSysMem = "phone_type_no_use_sys_mem";
        /**
         * 使用系统内存信息
         */
        public static final String useSystemMemoryInfo = "use_system_memory_info";
        /**
         * 使用app内存信息
         */
        public static final String useAppMemoryInfoKey = "use_app_memory_info";
        /**
         * vmheap限制大小
         */
        public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";
        /**
         * total vm heap 总大小
         */
        public static final String totalVmHeapSizeKey = "total_vm_heap_size";
        /**
         * 空闲 vm heap 大小
         */
        public static final String freeVmHeapSizeKey = "free_vm_heap_size";
        public static final String nativeHeapAllocatedSizeKey = "native_heap_allocated_size";
        public static final String nativeHeapSizeKey = "native_heap_size";
        public static final String nativeHeapFreeSizeKey = "native_heap_free_size";
        public static final String phoneTypeKey = "phone_type";


        /**
         * 由 updateMemoryInfoConfig 设置的开关与阈值（阈值单位为 MB）
         */
        public static double sysMemControl = -1D;
        /**
         * Switch for isAppMemoryEnough. Only the exact value 1.0 turns it on, so the default -1
         * leaves the app check off.
         */
        public static double appMemControl = -1D;
        /**
         * Thresholds in MB. Each stays -1 until updateMemoryInfoConfig writes it, and at -1 no
         * non-negative size can fall at or below it, so that check always passes.
         */
        public static double sysMemTotalThreshold  = -1D;
        public static double sysMemAvailThreshold  = -1D;
        public static double sysMemFreeThreshold  = -1D;
        public static double vmHeapLimitThreshold  = -1D;
        public static double totalVmHeapThreshold  = -1D;
        public static double freeVmHeapThreshold  = -1D;
        public static double nativeHeapAllocThreshold  = -1D;
        public static double nativeHeapThreshold  = -1D;
        public static double nativeHeapFreeThreshold  = -1D;

        public static final double unsetLevel = -1D;
        public static final double unsetLevel2 = -1D;
        public static final double unsetLevel3 = -1D;

        public static final String virtualGyroscopeControlKey = "eskf_virtual_gyroscope_control";

        /**
         * 获取 dalvik 堆的剩余空间大小
         *
         */
        public static long getFreeVmHeapSize() {
                // Bytes the runtime holds free inside the heap it has already claimed, not
                // headroom up to maxMemory. isAppMemoryEnough compares its MB value with
                // freeVmHeapThreshold.
                return Runtime.getRuntime().freeMemory();
        }


        /**
         * 获取进程的虚拟内存大小
         */
        public static long getVmSize() {
                try {
                        // -1 means no number has been found yet, and the fallback below tests for
                        // it.
                        long physicalMemoryInfo = -1L;
                        int pid = MemoryInfoUtils.getPid();
                        // Path of this process's status file, whose VmSize line is in kB, for
                        // example "VmSize:  1234567 kB".
                        String filePath = String.format("/proc/%s/status", pid);
                        if (!TextUtils.isEmpty(filePath)) {
                                // readFileToString returns an empty string rather than null when
                                // reading fails, so trim is reached and the empty text falls
                                // through to return -1.
                                String content = readFileToString(filePath).trim();
                                if (content != null && !content.isEmpty()) {
                                        // readStreamToString ends every line with '\n', so
                                        // splitting here restores the file's lines.
                                        String[] lines = content.split("\n");
                                        if (lines != null && lines.length > 0) {
                                                String[] allLines = lines;
                                                int lineCount = lines.length;

                                                for(int i = 0; i < lineCount; ++i) {
                                                        String line = allLines[i];
                                                        if (line != null && !line.isEmpty() && line.startsWith("VmSize")) {
                                                                // \d+ takes the first run of digits, so "VmSize:
                                                                // 1234567 kB" yields 1234567 and the kB suffix is
                                                                // left out.
                                                                Pattern p = Pattern.compile("\\d+");
                                                                if (p != null) {
                                                                        Matcher m = p.matcher(line);
                                                                        if (m != null && m.find()) {
                                                                                physicalMemoryInfo = Long.parseLong(m.group());
                                                                                // Only the first VmSize line is used.
                                                                                break;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }

                                        // Fallback when no line starts with VmSize: take the first
                                        // number on the thirteenth line (index 12), which needs at
                                        // least 13 lines. If that line has no digits, the result
                                        // stays -1.
                                        if (physicalMemoryInfo == -1L && lines != null && lines.length >= 13) {
                                                Pattern p = Pattern.compile("\\d+");
                                                if (p != null) {
                                                        Matcher m = p.matcher(lines[12]);
                                                        if (m != null && m.find()) {
                                                                physicalMemoryInfo = Long.parseLong(m.group());
                                                        }
                                                }
                                        }

                                        // Returns the kB count, or -1 when neither the VmSize line
                                        // nor the fallback gave a number.
                                        return physicalMemoryInfo;
                                }
                        } else {
                                Logger2.getInstance().log("MemoryInfoUtils::status is null or empty");
                        }

                        return -1L;
                } catch (Exception e) {
                        // Any exception, such as a NumberFormatException from a digit run too long
                        // for a long, is logged and gives the same -1 as "not found".
                        Logger2.getInstance().log("getVmSize exception:" + e.toString());
                        return -1L;
                }
        }

        /**
         * 获取 Native 堆的剩余空间大小
         */
        public static long getNativeHeapFreeSize() {
                // Free bytes in the native heap as reported by android.os.Debug; compared in MB
                // with nativeHeapFreeThreshold.
                return Debug.getNativeHeapFreeSize();
        }

        /**
         * 获取 Native 堆已分配大小
         */
        public static long getNativeHeapAllocatedSize() {
                // Allocated native heap bytes from android.os.Debug; compared in MB with
                // nativeHeapAllocThreshold.
                return Debug.getNativeHeapAllocatedSize();
        }


        /**
         * 检查app内存是否充足
         */
        public static boolean isAppMemoryEnough() {
                // Every path that hits no threshold ends at return true, including a disabled
                // switch and any caught Throwable.
                try {
                        // 1048576 is 1024*1024, which turns bytes into MB.
                        double divideRate = (double)1048576;
                        // Runs only when appMemControl, taken from config index 3, is exactly 1.0.
                        if (appMemControl == 1.0D) {
                                // Each size becomes MB with two decimals. For 5,000,000 bytes: /
                                // 1048576 = 4.768..., times 100 = 476.8, rounded to 477, then /
                                // 100 = 4.77.
                                double maxVmHeapSize = Math.round((double)getMaxVmHeapSize() / divideRate * (double)100) / (double)100;
                                double totalVmHeapSize = Math.round((double)getTotalVmHeapSize() / divideRate * (double)100) / (double)100;
                                double freeVmHeapSize = Math.round((double)getFreeVmHeapSize() / divideRate * (double)100) / (double)100;
                                double usedVmHeapSize = Math.round((double)getUsedVmHeapSize() / divideRate * (double)100) / (double)100;
                                double nativeHeapAllocatedSize = Math.round((double)getNativeHeapAllocatedSize() / divideRate * (double)100) / (double)100;
                                double nativeHeapSize = Math.round((double)getNativeHeapSize() / divideRate * (double)100) / (double)100;
                                double nativeHeapFreeSize = Math.round((double)getNativeHeapFreeSize() / divideRate * (double)100) / (double)100;
                                // getVmSize is already in kB and is not divided by divideRate, so
                                // multiplying by 100, rounding and dividing by 100 leaves the kB
                                // count (or -1) unchanged. It is only logged, never compared.
                                double vmSize = Math.round((double)(getVmSize() * 100L)) / (double)100;
                                Logger2.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + maxVmHeapSize + "," + totalVmHeapSize + "," + freeVmHeapSize + "," + usedVmHeapSize + "," + nativeHeapAllocatedSize + "," + nativeHeapSize + "," + nativeHeapFreeSize + "," + vmSize);
                                // Each flag starts true and turns false only when its size hits
                                // its threshold.
                                boolean vmHeapSizeLimitIsEnough = true;
                                boolean totalVmHeapSizeIsEnough = true;
                                boolean freeMemorySizeIsEnough = true;
                                boolean nativeHeapAllocatedSizeIsEnough = true;
                                boolean nativeHeapSizeIsEnough = true;
                                boolean nativeHeapFreeSizeIsEnough = true;
                                // Collects a status text and the value for each failing size. The
                                // map is sent only if reporting is enabled below.
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // A size counts as not enough when it is non-negative and at or
                                // below its threshold, inclusive. With vmHeapLimitThreshold 256, a
                                // 256.0 MB max heap fails. A negative reading never fails.
                                if (maxVmHeapSize >= 0D && maxVmHeapSize <= vmHeapLimitThreshold) {
                                        vmHeapSizeLimitIsEnough = false;
                                        hashMap.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                                        hashMap.put("ad_vm_heap_limit_not_enough", maxVmHeapSize);
                                }

                                if (totalVmHeapSize >= 0D && totalVmHeapSize <= totalVmHeapThreshold) {
                                        totalVmHeapSizeIsEnough = false;
                                        hashMap.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                                        hashMap.put("ad_total_vm_heap_not_enough", totalVmHeapSize);
                                }

                                if (freeVmHeapSize >= 0D && freeVmHeapSize <= freeVmHeapThreshold) {
                                        freeMemorySizeIsEnough = false;
                                        hashMap.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                                        hashMap.put("ad_vm_free_mem_not_enough", freeVmHeapSize);
                                }

                                if (nativeHeapAllocatedSize >= 0D && nativeHeapAllocatedSize <= nativeHeapAllocThreshold) {
                                        nativeHeapAllocatedSizeIsEnough = false;
                                        hashMap.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                                        hashMap.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedSize);
                                }

                                if (nativeHeapSize >= 0D && nativeHeapSize <= nativeHeapThreshold) {
                                        nativeHeapSizeIsEnough = false;
                                        hashMap.put("ad_nati_heap_status", "native_heap_size_not_enough");
                                        hashMap.put("ad_nati_heap_not_enough", nativeHeapSize);
                                }

                                if (nativeHeapFreeSize >= 0D && nativeHeapFreeSize <= nativeHeapFreeThreshold) {
                                        nativeHeapFreeSizeIsEnough = false;
                                        hashMap.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                                        hashMap.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
                                }

                                // All sizes and the device, order, driver-state and background
                                // fields are added whether or not any check failed, so the event
                                // also records healthy readings.
                                if (SwitchConfig.isReportEnabled()) {
                                        hashMap.put("ad_app_mem_info_detection", "true");
                                        hashMap.put("ad_app_mem_vm_heap_limit", maxVmHeapSize);
                                        hashMap.put("ad_app_mem_total_vm_heap", totalVmHeapSize);
                                        hashMap.put("ad_app_mem_free_vm_heap", freeVmHeapSize);
                                        hashMap.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
                                        hashMap.put("ad_app_mem_nati_heap", nativeHeapSize);
                                        hashMap.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                                        hashMap.put("device_model", DeviceInfo.getDeviceModel());
                                        hashMap.put("order_id", AppParams.orderId);
                                        hashMap.put("driver_state", AppParams.driverState);
                                        hashMap.put("is_back_ground", DeviceInfo.isBackground());
                                        // isSysMemoryEnough sends under this same event name. The
                                        // ad_app_ and ad_sys_ keys tell the two apart.
                                        Omega.trackEvent("pub_sensor_register_failed_bt", hashMap);
                                }

                                // One failing size is enough to report app memory as short. All
                                // sizes are logged again for context.
                                if (!vmHeapSizeLimitIsEnough || !totalVmHeapSizeIsEnough || !freeMemorySizeIsEnough || !nativeHeapAllocatedSizeIsEnough || !nativeHeapSizeIsEnough || !nativeHeapFreeSizeIsEnough) {
                                        Logger2.getInstance().log("MemoryInfoUtils::app memory not enough:" + maxVmHeapSize + "," + totalVmHeapSize + "," + freeVmHeapSize + "," + usedVmHeapSize + "," + nativeHeapAllocatedSize + "," + nativeHeapSize + "," + nativeHeapFreeSize + "," + vmSize);
                                        return false;
                                }
                        } else {
                                Logger2.getInstance().log("MemoryInfoUtils::not use app memory");
                        }
                } catch (Throwable e) {
                        // A Throwable, including an Error thrown while reading sizes, is logged
                        // and the method falls through to true.
                        Logger2.getInstance().log("appMemoryIsEnough throwable e:" + e.toString());
                }

                return true;
        }

        /**
         * 检查系统内存是否充足
         */
        public static boolean isSysMemoryEnough() {
                try {
                        // Runs only when sysMemControl, taken from config index 0, is exactly 1.0.
                        if (sysMemControl == 1.0D) {
                                // Only the first five meminfo lines, joined with commas, are
                                // parsed here.
                                String procMemInfo = readProcMemInfo();
                                if (procMemInfo != null && !procMemInfo.isEmpty()) {
                                        double memTotal = -1.0D;
                                        double memFree = -1.0D;
                                        double memAvail = -1.0D;
                                        double buffers = -1.0D;
                                        double cached = -1.0D;
                                        // /proc/meminfo reports kB, so dividing by 1024 gives MB.
                                        // For example, MemTotal 3915000 kB / 1024 = 3823.2421875,
                                        // which rounds to 3823.24.
                                        double divideRate = (double)1024;
                                        // Each alternative has its own capture group, so every
                                        // find matches one field and exactly one of groups 1 to 5
                                        // is non-null. A field that appears twice keeps its last
                                        // value.
                                        Pattern pattern = Pattern.compile(
                                            "MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                                        if (pattern != null) {
                                                Matcher matcher = pattern.matcher(procMemInfo);
                                                if (matcher != null) {
                                                        while(matcher.find()) {
                                                                if (matcher.group(1) != null) {
                                                                        memTotal = (double)Long.parseLong(matcher.group(1));
                                                                }

                                                                if (matcher.group(2) != null) {
                                                                        memFree = (double)Long.parseLong(matcher.group(2));
                                                                }

                                                                if (matcher.group(3) != null) {
                                                                        memAvail = (double)Long.parseLong(matcher.group(3));
                                                                }

                                                                if (matcher.group(4) != null) {
                                                                        buffers = (double)Long.parseLong(matcher.group(4));
                                                                }

                                                                if (matcher.group(5) != null) {
                                                                        cached = (double)Long.parseLong(matcher.group(5));
                                                                }
                                                        }

                                                        // A missing MemTotal, MemAvailable or MemFree stays
                                                        // -1 rather than being rounded, so it fails the >= 0
                                                        // test below and its check is skipped.
                                                        double memTotalDivide = memTotal < 0D ? memTotal : Math.round(memTotal / divideRate * (double)100) / (double)100;
                                                        double memAvailDivide = memAvail < 0D ? memAvail : Math.round(memAvail / divideRate * (double)100) / (double)100;
                                                        double memFreeDivide = memFree < 0D ? memFree : Math.round(memFree / divideRate * (double)100) / (double)100;
                                                        // Buffers and Cached feed only the log line and skip
                                                        // the negative guard. A missing one logs as 0.0,
                                                        // since -1/1024*100 = -0.098 rounds to 0.
                                                        double buffersDivide = Math.round(buffers / (double)1024 * (double)100) / (double)100;
                                                        double cachedDivide = Math.round(cached / (double)1024 * (double)100) / (double)100;
                                                        Logger2.getInstance()
                                                            .log("MemoryInfoUtils::sysMemoryInfo:" + memTotalDivide + "," + memAvailDivide + "," + memFreeDivide + "," + buffersDivide + "," + cachedDivide);
                                                        boolean memTotalDivideIsEnough = true;
                                                        boolean memAvailDivideIsEnough = true;
                                                        boolean memFreeDivideIsEnough = true;
                                                        HashMap<String, Object> hashMap = new HashMap<>();
                                                        // Same inclusive rule as the app check: with
                                                        // sysMemTotalThreshold 3823.24, a MemTotal of
                                                        // 3823.24 MB fails.
                                                        if (memTotalDivide >= 0D && memTotalDivide <= sysMemTotalThreshold) {
                                                                memTotalDivideIsEnough = false;
                                                                hashMap.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                                                hashMap.put("ad_sys_mem_total_not_enough", memTotalDivide);
                                                        }

                                                        if (memAvailDivide >= 0D && memAvailDivide <= sysMemAvailThreshold) {
                                                                memAvailDivideIsEnough = false;
                                                                hashMap.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                                                hashMap.put("ad_sye_mem_avai_not_enough", memAvailDivide);
                                                        }

                                                        if (memFreeDivide >= 0D && memFreeDivide <= sysMemFreeThreshold) {
                                                                memFreeDivideIsEnough = false;
                                                                hashMap.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                                                hashMap.put("ad_sys_mem_free_not_enough", memFreeDivide);
                                                        }

                                                        // The three system sizes and the device and order
                                                        // fields are added even when every check passed.
                                                        if (SwitchConfig.isReportEnabled()) {
                                                                hashMap.put("ad_sys_mem_info_detection", "true");
                                                                hashMap.put("ad_sys_mem_total", memTotalDivide);
                                                                hashMap.put("ad_sys_mem_available", memAvailDivide);
                                                                hashMap.put("ad_sys_mem_free", memFreeDivide);
                                                                hashMap.put("device_model", DeviceInfo.getDeviceModel());
                                                                hashMap.put("order_id", AppParams.orderId);
                                                                hashMap.put("driver_state", AppParams.driverState);
                                                                hashMap.put("is_back_ground", DeviceInfo.isBackground());
                                                                Omega.trackEvent("pub_sensor_register_failed_bt", hashMap);
                                                        }

                                                        // Any one of total, available or free memory at or
                                                        // below its threshold makes the system count as
                                                        // short.
                                                        if (!memFreeDivideIsEnough || !memAvailDivideIsEnough || !memTotalDivideIsEnough) {
                                                                Logger2.getInstance()
                                                                    .log("MemoryInfoUtils::sysMemory is not enough:" + memTotalDivide + "," + memAvailDivide + "," + memFreeDivide);
                                                                return false;
                                                        }
                                                } else {
                                                        Logger2.getInstance().log("MemoryInfoUtils::matcher is null");
                                                }
                                        } else {
                                                Logger2.getInstance().log("MemoryInfoUtils::pattern is null");
                                        }
                                } else {
                                        // readProcMemInfo yields an empty string when
                                        // /proc/meminfo could not be opened or had no lines.
                                        Logger2.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                                }
                        } else {
                                Logger2.getInstance().log("MemoryInfoUtils::not use system memory info");
                        }
                } catch (Throwable e) {
                        Logger2.getInstance().log("systemMemoryIsEnough throwable e:" + e.toString());
                }

                // Reached when the switch is off, the text is empty, no threshold was hit, or a
                // Throwable was caught.
                return true;
        }

        /**
         * 获取 dalvik 堆的总大小（包括已使用的和空闲的）
         *
         */
        public static long getTotalVmHeapSize() {
                // Heap the runtime has claimed so far, used plus free. It can grow up to
                // getMaxVmHeapSize.
                return Runtime.getRuntime().totalMemory();
        }


        /**
         * 获取 dalvik 堆的最大允许使用大小。
         *
         */
        public static long getMaxVmHeapSize() {
                // Ceiling the heap may grow to; compared in MB with vmHeapLimitThreshold.
                return Runtime.getRuntime().maxMemory();
        }

        /**
         * 读取系统内存信息文件 /proc/meminfo 的前五行，以逗号连接
         *
         */
        public static String readProcMemInfo() {
                StringBuilder stringBuilder = new StringBuilder();
                FileReader fr = null;
                BufferedReader br = null;
                String text = "";
                // Read as text lines, each of the form "Name:   value kB".
                File file = new File("/proc/meminfo");

                int count = 0;
                try {
                        fr = new FileReader(file);
                        br = new BufferedReader(fr, 8192);

                        while(true) {
                                // readLine runs before count++ < 5 is checked, so at most five
                                // lines are appended and a sixth is read and dropped. Each line
                                // gets a trailing comma, as in "MemTotal: ... kB,MemFree: ...
                                // kB,".
                                if ((text = br.readLine()) != null && count++ < 5) {
                                        stringBuilder.append(text);
                                        stringBuilder.append(",");
                                        continue;
                                }
                                break;
                        }
                } catch (Exception e) {
                        // On an open or read error, whatever lines were already appended are
                        // returned, which may be an empty string.
                        Logger2.getInstance().log("getSysProcMemInfo exception:" + e.toString());
                } finally {
                        // br is closed before fr. Closing the BufferedReader also closes the
                        // FileReader it wraps.
                        try {
                                if (br != null) {
                                        br.close();
                                }

                                if (fr != null) {
                                        fr.close();
                                }
                        } catch (IOException e) {
                                Logger2.getInstance().log("fr or br close exception:" + e.toString());
                        }

                }

                return stringBuilder.toString();
        }

        /**
         * 获取当前进程的 PID
         *
         */
        public static int getPid() {
                // getVmSize uses this to build the /proc/<pid>/status path.
                return android.os.Process.myPid();
        }

        /**
         * 获取 dalvik 堆已使用的大小
         */
        public static long getUsedVmHeapSize() {
                // Used equals claimed minus free: 64 MB total with 16 MB free gives 48 MB.
                // isAppMemoryEnough only logs it and never compares it.
                Runtime runtime = Runtime.getRuntime();
                return runtime.totalMemory() - runtime.freeMemory();
        }

        /**
         * 获取 Native 堆的大小
         */
        public static long getNativeHeapSize() {
                // Total native heap size in bytes from android.os.Debug; compared in MB with
                // nativeHeapThreshold.
                return Debug.getNativeHeapSize();
        }

        /**
         * 从文件中读取字符串
         *
         */
        public static String readFileToString(String filePath) {
                // Returns the whole file text with every line ending in '\n', or an empty string
                // when the file cannot be opened. It never returns null.
                File file = new File(filePath);
                FileInputStream fis = null;

                String t1;
                try {
                        fis = new FileInputStream(file);
                        String str = readStreamToString(fis);
                        t1 = str;
                        // The finally block still closes fis after this return value is computed.
                        return t1;
                } catch (Exception e) {
                        Logger2.getInstance().log("getStringFromFile exception:" + e.toString());
                } finally {
                        try {
                                if (fis != null) {
                                        fis.close();
                                }
                        } catch (IOException e) {
                                Logger2.getInstance().log("getStringFromFile IOException:" + e.toString());
                        }

                }

                t1 = "";
                return t1;
        }

        /**
         * 将输入流转换为字符串
         *
         */
        public static String readStreamToString(InputStream inputStream) {
                // Decodes as UTF-8 and rebuilds the text line by line. readLine strips line ends
                // and '\n' is added back, so a last line without one gains it. On a read error,
                // the text read so far is returned.
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader r = null;

                try {
                        r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                        String line;
                        while((line = r.readLine()) != null) {
                                stringBuilder.append(line);
                                stringBuilder.append('\n');
                        }
                } catch (Exception e) {
                        Logger2.getInstance().log("convertStreamToString exception:" + e.toString());
                } finally {
                        try {
                                if (r != null) {
                                        // Closing the reader also closes the stream the caller
                                        // passed in.
                                        r.close();
                                }
                        } catch (IOException e) {
                                Logger2.getInstance().log("convertStreamToString IOException:" + e.toString());
                        }

                }

                return stringBuilder.toString();
        }

        /**
         * 更新内存信息配置，并返回系统内存与app内存是否都充足
         *
         */
        public static boolean updateMemoryInfoConfig(double[] memoryInfoConfig) {
                // Needs at least 11 values, and any extra values are ignored. A null or short
                // array leaves every field unchanged and answers true, as if memory were enough.
                if (memoryInfoConfig != null && memoryInfoConfig.length >= 11) {
                        // Index order is not grouped by check: 0 is the system switch, 1 and 2 the
                        // total and available system thresholds, 3 the app switch, 4 the free
                        // system threshold, and 5 to 10 the app thresholds in MB.
                        MemoryInfoUtils.sysMemControl = memoryInfoConfig[0];
                        MemoryInfoUtils.sysMemTotalThreshold = memoryInfoConfig[1];
                        MemoryInfoUtils.sysMemAvailThreshold = memoryInfoConfig[2];
                        MemoryInfoUtils.appMemControl = memoryInfoConfig[3];
                        MemoryInfoUtils.sysMemFreeThreshold = memoryInfoConfig[4];
                        MemoryInfoUtils.vmHeapLimitThreshold = memoryInfoConfig[5];
                        MemoryInfoUtils.totalVmHeapThreshold = memoryInfoConfig[6];
                        MemoryInfoUtils.freeVmHeapThreshold = memoryInfoConfig[7];
                        MemoryInfoUtils.nativeHeapAllocThreshold = memoryInfoConfig[8];
                        MemoryInfoUtils.nativeHeapThreshold = memoryInfoConfig[9];
                        MemoryInfoUtils.nativeHeapFreeThreshold = memoryInfoConfig[10];
                        // The fields must be written before these calls, because both checks read
                        // them. Both checks run before their results are combined, so each logs
                        // and reports even when the first has already failed.
                        boolean sysMemoryIsEnough = isSysMemoryEnough();
                        boolean appMemoryIsEnough = isAppMemoryEnough();
                        Logger2.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysMemoryIsEnough + ",appMemIsEnough:" + appMemoryIsEnough);
                        return sysMemoryIsEnough && appMemoryIsEnough;
                } else {
                        Logger2.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
                        return true;
                }
        }
}
