package mapstate;

import departure.DepartureMapElementController;

/**
 * 地图页共享状态：出发点 marker 的点击监听。
 */
public final class MapHolder {

    private static final MapHolder INSTANCE = new MapHolder();

    private volatile DepartureMapElementController.DepartureDrawListener departureListener;

    private MapHolder() {
    }

    public static MapHolder getInstance() {
        return INSTANCE;
    }

    public DepartureMapElementController.DepartureDrawListener getDepartureListener() {
        return departureListener;
    }

    public void setDepartureListener(DepartureMapElementController.DepartureDrawListener listener) {
        this.departureListener = listener;
    }
}
