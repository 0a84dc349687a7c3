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
