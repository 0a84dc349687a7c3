// Stand-in for the maker's common map SDK map (a native renderer): keeps the camera state. Moves
// take effect at once; an animated move also tells its callback it finished.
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
}
