/*
 * Keeps a thread-safe FIFO of timestamped items with optional throttling. add accepts an item only
 * if it passes the interval and duplicate checks against the last accepted item. It then appends
 * the item, passes the queue and expiryMillis to PrefsHelper.removeExpired, and records the item
 * as latestItem. Readers can drain, copy, take the newest entries, test the oldest item's age or
 * filter by a half-open time range.
 */
package tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimedData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import q40.PrefsHelper;
import q40.TrackLogger;

public class ExpiringCache<T extends TimedData> {
    public static final String TAG = "CacheCollection";
    public Queue<T> items;
    /**
     * The last accepted item; clear and drainAll leave it set, so later interval and duplicate
     * checks still compare against it.
     */
    public T latestItem;
    /**
     * The default of zero turns the interval check off.
     */
    public long intervalMillis;
    public long expiryMillis;
    public boolean allowDuplicates;

    public ExpiringCache(long expiryMillis) {
        this(expiryMillis, true);
    }

    public ExpiringCache(long expiryMillis, boolean allowDuplicates) {
        items = new ConcurrentLinkedQueue<>();
        intervalMillis = 0;
        this.expiryMillis = expiryMillis;
        this.allowDuplicates = allowDuplicates;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean isIntervalElapsed(@NonNull T data) {
        if (intervalMillis > 0 && latestItem != null) {
            // Example with intervalMillis 1000 and the latest item at 5000: 5500 is rejected and
            // 6000 passes; 4000 also passes, because a non-positive delta is never throttled.
            long delta = data.getTimeStamp() - latestItem.getTimeStamp();
            if (delta > 0 && delta < intervalMillis) {
                return false;
            }
        }
        return true;
    }

    public final boolean isDistinct(@NonNull T data) {
        // With duplicates disallowed, only an item whose timestamp equals that of the latest
        // accepted item is rejected.
        return allowDuplicates || (latestItem == null) || (data.getTimeStamp() != latestItem.getTimeStamp());
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public List<T> drainAll(){
        List<T> returnList = new LinkedList<>();
        T data;
        while ((data = items.poll()) != null){
            returnList.add(data);
        }
        return returnList;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<T> getLastItems(int number){
        List<T> lastItems = new ArrayList<>(number);
        // Example: five items and number 3 give startIndex 2, so the third to fifth items are
        // kept. A number larger than size keeps all items, and a negative number makes the
        // ArrayList constructor throw IllegalArgumentException.
        int startIndex = items.size() - number;
        if(startIndex < 0) {
            startIndex = 0;
        }
        int index = 0;
        for(T data: items){
            if(++index > startIndex) {
                lastItems.add(data);
            }
        }
        return lastItems;
    }

    public void clear() {
        items.clear();
    }

    @Nullable
    public T getLatestItem() {
        return latestItem;
    }

    /**
     * 判断队列中是否存在过期的信息，判断标准是指队列中最旧的信息时间与当前时间差是否大于等于指定的时间跨度
     *
     * @param timeSpan 时间跨度（毫秒）
     * @return 队列中是否存在指定时间跨度的旧信息
     */
    public boolean isExpired(long timeSpan) {
        T data = peekItem();
        // An empty queue returns false. Example: timeSpan 60000 with the head stamped 70000 ms ago
        // returns true, and with the head stamped 50000 ms ago returns false.
        if (data != null) {
            return (System.currentTimeMillis() - data.getTimeStamp()) >= timeSpan;
        }
        return false;
    }

    public int size() {
        return items.size();
    }

    public T peekItem() {
        return items.peek();
    }

    public void add(T data) {
        if (data != null && isIntervalElapsed(data) && isDistinct(data)) {
            items.add(data);
            PrefsHelper.removeExpired(items, expiryMillis);
            latestItem = data;
        }
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * 获取指定时间范围内的CacheCollection数据
     * @param startTime 起始时间（毫秒）
     * @param endTime 结束时间（毫秒）
     * @return 该时间范围内的所有数据（可能为空但不会为null）
     */
    public List<T> getItemsBetween(long startTime, long endTime) {
        TrackLogger.log("[" + TAG + "] startMillis: " + startTime + " endMillis: " + endTime + " size: " + items.size());
        List<T> filteredItems = new LinkedList<>();
        // Non-positive or reversed bounds return the empty list, after the log line is written.
        // Valid bounds keep the items with startTime <= timestamp < endTime.
        if (startTime <= 0 || endTime <= 0 || endTime <= startTime) {
            return filteredItems;
        }

        // 遍历items中的所有数据，筛选出在指定时间范围内的数据
        for (T data : items) {
            if (data.getTimeStamp() >= startTime && data.getTimeStamp() < endTime) {
                filteredItems.add(data);
            }
        }

        return filteredItems;
    }
}
