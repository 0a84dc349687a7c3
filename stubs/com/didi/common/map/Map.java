// Stand-in for the maker's common map SDK map (a native renderer): keeps the camera state. Moves
// take effect at once; an animated move also tells its callback it finished. It keeps the circles,
// markers and polygons added to it (nothing is drawn) and works out the zoom that fits a span.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

public class Map {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    // Listener types the map contracts name; no member of them is called.
    public interface FrameCallback {
    }

    public interface InfoWindowAdapter {
        enum Position {
            TOP, BOTTOM, LEFT, RIGHT
        }
    }

    public interface OnCameraChangeListener {
    }

    public interface OnCaptureMapViewListener {
    }

    public interface OnFlingListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnMapAllGestureListener {
    }

    public interface OnMapClickListener {
    }

    public interface OnMapDoubleClickListener {
    }

    public interface OnMapElementClickListener {
    }

    public interface OnMapGestureListener {
    }

    public interface OnMapLoadedCallback {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnMarkerAnimationListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnMarkerMoveListener {
    }

    public interface OnPolygonClickListener {
    }

    public interface OnScrollListener {
    }

    public interface OnSurfaceChangeListener {
    }

    public interface OnZoomChangeListener {
    }

    /** Told when the map switches vendor. */
    public interface solrodex_2 {
        void fiftytworlvfgrgx(com.didi.common.map.MapVendor mapVendor);
    }

    /** Told when the car marker's info window is shown. */
    public interface fiftytwoobiqtif_2 {
    }

    private final java.util.List<solrodex_2> vendorListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private android.content.Context context;
    private com.didi.common.map.MapVendor vendor = com.didi.common.map.MapVendor.DIDI;

    public Map() {
    }

    public Map(android.content.Context context) {
        this.context = context;
    }

    /** The context the map was created with. */
    public android.content.Context fiftytwoawqkkj() {
        return context;
    }

    /** Adds a vendor-switch listener. */
    public void fiftytwovwhmzfo(solrodex_2 listener) {
        vendorListeners.add(listener);
    }

    public com.didi.common.map.MapVendor getMapVendor() {
        return vendor;
    }

    /** Switches the vendor drawing the map and tells the listeners. */
    public void setMapVendor(com.didi.common.map.MapVendor vendor) {
        this.vendor = vendor;
        for (solrodex_2 listener : vendorListeners) {
            listener.fiftytworlvfgrgx(vendor);
        }
    }

    private CameraPosition cameraPosition = new CameraPosition(null, 0);
    private CancelableCallback running;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        double zoom = Double.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        stopAnimation();
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void stopAnimation() {
        CancelableCallback callback = running;
        running = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Marker tap listener; true when the tap is consumed. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(com.didi.common.map.model.Marker marker);
    }

    private final java.util.List<Object> overlays = new java.util.concurrent.CopyOnWriteArrayList<>();

    public com.didi.common.map.model.Circle addCircle(com.didi.common.map.model.CircleOptions options) {
        com.didi.common.map.model.Circle circle = new com.didi.common.map.model.Circle(options);
        overlays.add(circle);
        return circle;
    }

    public com.didi.common.map.model.Marker addMarker(com.didi.common.map.model.MarkerOptions options) {
        com.didi.common.map.model.Marker marker = new com.didi.common.map.model.Marker(options);
        overlays.add(marker);
        return marker;
    }

    public com.didi.common.map.model.Polygon addPolygon(com.didi.common.map.model.PolygonOptions options) {
        com.didi.common.map.model.Polygon polygon = new com.didi.common.map.model.Polygon(options);
        overlays.add(polygon);
        return polygon;
    }

    public void remove(com.didi.common.map.model.Circle circle) {
        overlays.remove(circle);
    }

    public void remove(com.didi.common.map.model.Marker marker) {
        overlays.remove(marker);
    }

    public void remove(com.didi.common.map.model.Polygon polygon) {
        overlays.remove(polygon);
    }

    /** The circles, markers and polygons on the map, in the order added. */
    public java.util.List<Object> getOverlays() {
        return overlays;
    }

    /**
     * The Web Mercator zoom level at which the span from leftTop to rightBottom fits the map's
     * screen (the context's display size) less the padding, 256-pixel tiles.
     */
    public float calculateZoomToSpanLevel(int left, int right, int top, int bottom,
                                          com.didi.common.map.model.LatLng leftTop,
                                          com.didi.common.map.model.LatLng rightBottom) {
        android.util.DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        double width = Math.max(1, dm.widthPixels - left - right);
        double height = Math.max(1, dm.heightPixels - top - bottom);
        double lngSpan = Math.abs(rightBottom.longitude - leftTop.longitude) / 360.0;
        double latSpan = Math.abs(mercatorY(leftTop.latitude) - mercatorY(rightBottom.latitude));
        double zoomX = lngSpan > 0 ? Math.log(width / 256.0 / lngSpan) / Math.log(2) : Double.MAX_VALUE;
        double zoomY = latSpan > 0 ? Math.log(height / 256.0 / latSpan) / Math.log(2) : Double.MAX_VALUE;
        double zoom = Math.min(zoomX, zoomY);
        return zoom == Double.MAX_VALUE ? 0 : (float) zoom;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
