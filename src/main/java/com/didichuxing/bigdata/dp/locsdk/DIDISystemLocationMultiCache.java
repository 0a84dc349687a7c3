/*
 * Keeps an in-memory history of system GPS fixes in three lock-guarded lists: raw Location
 * objects, converted points accepted as plausible, and converted points rejected. addLocation is
 * the entry point. It filters invalid fixes, appends to the raw list and converts the fix. It then
 * ages and caps the two converted lists, and addValidLocation decides whether the point joins
 * recentLocations or falls to backupLocations. All list changes go through the single
 * ReentrantLock. Because that lock is reentrant, helpers such as replaceLast and getLastElement
 * can run while addValidLocation already holds it.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 系统定位缓存：保存原始GPS点，并根据距离和速度把转换后的点分别放入常用列表或备份列表。
 */
public class DIDISystemLocationMultiCache {

    /**
     * volatile so that the double-checked creation in getInstance hands a fully constructed object
     * to other threads.
     */
    public static volatile DIDISystemLocationMultiCache instance;
    // 通过距离和速度校验的点
    public final LinkedList<DIDILocation> recentLocations = new LinkedList<>();
    // 未通过校验的点
    public final LinkedList<DIDILocation> backupLocations = new LinkedList<>();
    // 原始GPS点
    public final LinkedList<Location> rawLocations = new LinkedList<>();
    /**
     * One lock is shared by all three lists and by every method here that locks before touching
     * them. It is reentrant, so locked helpers can nest inside addValidLocation.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Fetched once when the singleton is created; every threshold used below (counts, ages,
     * distance, speed, confidence, backup mode) is read from this object.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams = ApolloProxy.getSysLocCacheParams();

    private DIDISystemLocationMultiCache() {
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    /**
     * 清除原始GPS点缓存
     */
    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 清除常用列表和备份列表
     */
    public void clearLocations() {
        lock.lock();
        try {
            recentLocations.clear();
            backupLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes points whose age, measured against SystemClock.elapsedRealtime, exceeds time, then
     * drops the oldest from the front until at most point remain. Example: with now at 100000, a
     * point at 40000 and time 30000, the age is 60000, so that point is removed.
     */
    public final void trimList(LinkedList<DIDILocation> locations, final int point, final int time) {
        lock.lock();
        try {
            long now = SystemClock.elapsedRealtime();
            Iterator<DIDILocation> iterator = locations.iterator();
            while (iterator.hasNext()) {
                DIDILocation loc = iterator.next();
                if (now - loc.getElapsedRealtime() > time) {
                    iterator.remove();
                }
            }
            while (locations.size() > point) {
                locations.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null until the accepted list holds at least minLocationCount points, so callers only
     * receive a point once enough accepted history exists.
     */
    public DIDILocation getLatestLocation() {
        if (recentLocations.size() >= cacheParams.minLocationCount) {
            return getLastElement(recentLocations);
        }
        return null;
    }

    /**
     * Does nothing on an empty list; otherwise the newest entry is swapped for loc and the list
     * length stays the same.
     */
    public final void replaceLast(LinkedList<DIDILocation> locations, DIDILocation loc) {
        lock.lock();
        try {
            if (!locations.isEmpty()) {
                locations.removeLast();
                locations.add(loc);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 判断点是否需要添加到对应的列表中
     *
     * @param newLocation 需要判断是否添加到列表的Location
     * @return 合理点返回true,否则返回false
     */
    public final boolean addValidLocation(DIDILocation newLocation) throws IllegalStateException {
        // Returns true when the point was handled inside recentLocations (added, or used to
        // replace the last point) and false when the caller should file it in backupLocations.
        // Throws IllegalStateException when time runs backwards.
        lock.lock();
        try {
            // For the first point, only confidence above minConfidence lets it in, but true is
            // returned either way, so a low-confidence first fix ends up in neither converted
            // list.
            if (recentLocations.isEmpty()) {
                if (newLocation.getConfidence() > cacheParams.minConfidence) {
                    recentLocations.add(newLocation);
                }
                return true;
            }

            DIDILocation lastLocation = getLastElement(recentLocations);

            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }

            // 前者点经纬度的距离
            double distance = EvilTransform.distance(lastLocation.getLatitude(),
                    lastLocation.getLongitude(), newLocation.getLatitude(),
                    newLocation.getLongitude());
            // 前者点时间差,单位：秒
            long timeSpace = (newLocation.getTime() - lastLocation.getTime()) / 1000;

            // The millisecond gap was cut to whole seconds by integer division: 2500 ms gives 2
            // and 800 ms gives 0. A zero gap is raised to 1 so the speed division cannot divide by
            // zero.
            if (timeSpace < 0) {
                throw new IllegalStateException("location time back=" + timeSpace);
            }
            if (timeSpace == 0) {
                timeSpace = 1;
            }
            // 前者点速度
            double speed = distance / timeSpace;

            // 距离小于阈值,视为在同一个点附近,用新点替换最后一个点
            if (distance < cacheParams.minMoveDistance) {
                // Nearby points overwrite rather than append, so standing still does not fill the
                // list with near-duplicates.
                replaceLast(recentLocations, newLocation);
                return true;
            } else if (speed < cacheParams.maxSpeed) {
                // 速度正常时,根据备份列表判断当前点是否有效
                if (cacheParams.backupCheckMode <= 0) {
                    // With backupCheckMode zero or below, the backup list is ignored and any point
                    // under maxSpeed is accepted. Example: distance 30 over timeSpace 2 gives
                    // speed 15, which is accepted when maxSpeed is above 15.
                    recentLocations.add(newLocation);
                    return true;
                } else {
                    // When backup checking is on, an empty backup list leaves nothing to compare
                    // against, so the point is accepted.
                    DIDILocation lastBackupLoc = getLastElement(backupLocations);
                    if (lastBackupLoc == null) {
                        recentLocations.add(newLocation);
                        return true;
                    } else {
                        // 备份上一个点距离本次定位点之间的距离
                        double lastBackupDistance = EvilTransform.distance(
                                lastBackupLoc.getLatitude(), lastBackupLoc.getLongitude(),
                                newLocation.getLatitude(), newLocation.getLongitude());
                        // 当前点离备份点更近,则不加入常用列表
                        if (lastBackupDistance < distance) {
                            // The new point lies closer to the newest rejected point than to the
                            // newest accepted one, so it is rejected and the caller files it with
                            // the backup points.
                            return false;
                        } else {
                            recentLocations.add(newLocation);
                            return true;
                        }
                    }

                }
            } else {
                // 速度过高,视为不合理的点
                return false;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取GPS定位原始点
     */
    public ArrayList<Location> getRawLocations() {
        lock.lock();
        try {
            // Returns a copy taken under the lock, so callers can iterate it while new fixes keep
            // arriving.
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 收到GPS原始Location后对各个缓存进行处理
     */
    public void addLocation(Location location) {
        // When caching is disabled, the fix is dropped before any list is touched, including the
        // raw list.
        if (!cacheParams.enable) {
            return;
        }

        if (!Utils.isLocationCorrect(location)) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        // Trimming happens before the add, so the raw list can hold maxRawCount + 1 entries
        // afterwards. With maxRawCount 10, the list is cut to 10 and then grows to 11.
        trimRawList(rawLocations, cacheParams.maxRawCount);
        lock.lock();
        try {
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }

        // Conversion happens after the raw fix is stored, so raw history keeps the fix even when
        // the converted point is rejected or makes validation throw.
        DIDILocation convertedLocation = DIDILocation.fromLocation(location,
                "gps", 1, System.currentTimeMillis());

        // Both lists are aged and capped before validation, so addValidLocation compares against
        // the newest point still within recentMaxAge rather than a stale one.
        trimList(recentLocations, cacheParams.maxCount, cacheParams.recentMaxAge);
        trimList(backupLocations, cacheParams.maxCount, cacheParams.backupMaxAge);

        try {
            // A false result files the point in backupLocations. A thrown backwards-time error is
            // only logged, leaving the point in neither converted list.
            if (!addValidLocation(convertedLocation)) {
                // 不合理的点放入备份列表
                lock.lock();
                try {
                    backupLocations.add(convertedLocation);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException e) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:"
                    + e.getMessage());
        }
    }

    /**
     * Drops the oldest entries from the front until the size is at most point; a point of zero or
     * less empties the list.
     */
    public final void trimRawList(LinkedList<Location> locations, int point) {
        lock.lock();
        try {
            while (locations.size() > point) {
                locations.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null for an empty list instead of letting getLast throw NoSuchElementException.
     */
    public final DIDILocation getLastElement(LinkedList<DIDILocation> locations) {
        lock.lock();
        try {
            if (locations.size() > 0) {
                return locations.getLast();
            }
            return null;
        } finally {
            lock.unlock();
        }
    }
}
