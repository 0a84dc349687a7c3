/*
 * Filters network location responses by comparing the highest-confidence point of each with up to
 * ten recently accepted points. A response is accepted when the buffer is empty, when the last
 * acceptance is over 60 seconds old, or when it lies within 10 km of every buffered point. It is
 * rejected only when it is over 10 km from all of them; if only some disagree, the buffer restarts
 * from the new point. lastUpdateTime holds the time of the last acceptance, and clear resets both.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class LocBuffer implements ILocBuffer {

    /**
     * Oldest point first; enqueue keeps the length at or below maxSize.
     */
    public Queue<LonLat> recentLocations = new LinkedList<LonLat>();
    /**
     * 过期时间，单位：毫秒
     */
    public final long expiryMillis = 60 * 1000;
    /**
     * 距离阈值，单位：米，超出这个距离的判为异常值
     */
    public final long distanceThresholdMeters = 10000;
    /**
     * 队列最大长度：10个
     */
    public final int maxSize = 10;

    public long lastUpdateTime = 0;

    public LocBuffer() {
    }

    @Override
    public void clear() {
        recentLocations.clear();
        lastUpdateTime = 0;
    }

    public class LonLat {
        public double lon;
        public double lat;

        public LonLat(double lon, double lat) {
            this.lon = lon;
            this.lat = lat;
        }
    }

    /**
     * Needs at least one location; on equal confidence the earlier entry wins, and the
     * lon_gcj/lat_gcj pair is returned.
     */
    public final LonLat pickBestLonLat(LocationServiceResponse resp) {
        List<location_info_t> locations = resp.locations;
        location_info_t best = locations.get(0);
        for (int i = 1; i < locations.size(); i++) {
            if (locations.get(i).confidence > best.confidence) {
                best = locations.get(i);
            }
        }
        LonLat lonLat = new LonLat(best.lon_gcj, best.lat_gcj);
        return lonLat;
    }

    @Override
    public boolean offerResponse(LocationServiceResponse resp) {
        if (resp == null || resp.locations.size() <= 0) {
            return false;
        }
        LonLat newLonLat = pickBestLonLat(resp);
        if (recentLocations.size() <= 0) {
            lastUpdateTime = System.currentTimeMillis();
            recentLocations.add(newLonLat);
            return true;
        }
        long curTime = System.currentTimeMillis();
        // Example: lastUpdateTime 1000, now 62001: 61001 > 60000, so the buffer restarts; a gap of
        // exactly 60000 does not expire it.
        if (curTime - lastUpdateTime > expiryMillis) {
            // 如果上次更新的时间已经超过了过期时间，则清除原数据，并把新数据加入。
            recentLocations.clear();
            recentLocations.add(newLonLat);
            lastUpdateTime = curTime;
            return true;
        }
        // 计算出错的个数
        int error = 0;
        for (LonLat cachedLonLat : recentLocations) {
            double distance = EvilTransform.getDistance(newLonLat.lon, newLonLat.lat,
                    cachedLonLat.lon, cachedLonLat.lat
            );
            if (distance > distanceThresholdMeters) {
                error++;
            }
        }
        // Example with three buffered points: 0 far gives enqueue, 3 far gives reject, and 1 or 2
        // far gives a restart from the new point.
        if (error <= 0) {
            // 此时没有离群值，且并没有超过过期时间，则直接放进去即可
            enqueue(newLonLat);
            lastUpdateTime = curTime;
            return true;
        } else if (error == recentLocations.size()) {
            // 如果所有的值都偏差大，那干脆不要这条位置了
            return false;
        } else {
            // 离群值的个数仅仅有部分
            recentLocations.clear();
            recentLocations.add(newLonLat);
            lastUpdateTime = curTime;
            return true;
        }
    }

    public final void enqueue(LonLat newLonLat) {
        // At ten points the oldest is dropped first, so the buffer never exceeds maxSize.
        if (recentLocations.size() >= maxSize) {
            recentLocations.poll();
        }
        recentLocations.add(newLonLat);
    }

}
