/*
 * Keeps a list of location listeners and hands each new coordinate pair to every listener in
 * registration order.
 */
package com.didi.sdk.business.api;

/**
 * 定位服务入口
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /**
     * 定位回调
     */
    public interface LocationListener {
        void onLocationChanged(double latitude, double longitude);
    }

    private final java.util.concurrent.CopyOnWriteArrayList<LocationListener> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(LocationListener listener) {
        if (listener != null) {
            // There is no duplicate check: a listener added twice is called twice per dispatch,
            // and one remove drops only one entry.
            listeners.add(listener);
        }
    }

    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /** 新定位到达时通知已登记的监听 */
    public void dispatchLocation(double latitude, double longitude) {
        // Runs on the caller's thread; the copy-on-write list lets listeners unregister during the
        // loop.
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(latitude, longitude);
        }
    }
}
