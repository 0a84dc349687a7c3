/*
 * Per-marker operations a map backend implements: placement and look, input handling, info window
 * display, listeners and animation. Listener and adapter methods take the owning Marker alongside
 * the listener or adapter. Every method except setIconOverlay declares MapNotExistApiException.
 */
package app.map2;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.OverlayBounds;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.MarkerConfig;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import icon.Icon;

import java.util.List;

public interface MarkerDelegate extends Delegate {

    /**
     * Two anchor setters exist: this one takes a PointF, setAnchorPoint takes the same pair as two
     * floats.
     */
    void setAnchor(PointF anchor) throws MapNotExistApiException;

    void setAnchorPoint(float anchorX, float anchorY) throws MapNotExistApiException;

    void setIcon(Icon icon) throws MapNotExistApiException;

    /**
     * Unlike every other method here, declares no MapNotExistApiException; it pairs OverlayBounds
     * with a BitmapDescriptor rather than taking an Icon.
     */
    void setIconOverlay(OverlayBounds bounds,final BitmapDescriptor icon);

    void setIconDescriptor(Context context, BitmapDescriptor icon) throws MapNotExistApiException;

    void setScale(float rate) throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    void setGestureEnabled(boolean enable) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setIconIndex(int id) throws MapNotExistApiException;

    /**
     * The offset comes in two forms: two floats here and a PointF in setInfoWindowOffsetPx.
     */
    void setInfoWindowOffset(float x, float y) throws MapNotExistApiException;

    void setInfoWindowOffsetPx(PointF offset) throws MapNotExistApiException;

    void setInfoWindowSize(int width, int height) throws MapNotExistApiException;

    PointF getScreenPosition() throws MapNotExistApiException;

    /**
     * Info window visibility has three entry points, setInfoWindowShown, showInfoWindow and
     * setInfoWindowVisible, with isInfoWindowShown as the query.
     */
    void setInfoWindowShown(boolean show) throws MapNotExistApiException;

    void showInfoWindow() throws MapNotExistApiException;

    void setInfoWindowVisible(boolean visible) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, Marker marker) throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    void setInfoWindowClickListener(Map.OnInfoWindowClickListener infoWindowClickListener, Marker marker) throws MapNotExistApiException;

    void setClickable(boolean clickable) throws MapNotExistApiException;

    boolean isClickable() throws MapNotExistApiException;

    /**
     * getRect and getBounds both return an android Rect.
     */
    Rect getRect() throws MapNotExistApiException;

    Rect getBounds() throws MapNotExistApiException;

    void setTouchableContent(String touchableContent) throws MapNotExistApiException;

    void setEnabled(boolean enable) throws MapNotExistApiException;

    void setPosition(LatLng position) throws MapNotExistApiException;

    void setFlat(boolean flat) throws MapNotExistApiException;

    boolean isFlat() throws MapNotExistApiException;

    void setDraggable(boolean draggable) throws MapNotExistApiException;

    boolean isDraggable() throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * Both getters take the Marker whose listener is wanted, matching the setters, which take the
     * same Marker argument.
     */
    Map.OnMarkerDragListener getOnMarkerDragListener(Marker markerDelegate) throws MapNotExistApiException;

    Map.OnInfoWindowClickListener getOnMarkerClickListener(Marker markerDelegate) throws MapNotExistApiException;

    void setOnMarkerDragListener(Map.OnMarkerDragListener onMarkerDragListener, Marker markerDelegate) throws MapNotExistApiException;

    InfoWindow getInfoWindowAnchor(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    /**
     * updateOptions takes a MarkerOptions while setMarkerOption takes a MarkerConfig, so two
     * option types can reconfigure a marker.
     */
    void updateOptions(MarkerOptions options) throws MapNotExistApiException;

    InfoWindow getInfoWindowView() throws MapNotExistApiException;

    /**
     * Pairs with startAnimation below; the listener is given together with the Marker it belongs
     * to.
     */
    void setOnMarkerAnimationListener(Map.OnMarkerAnimationListener onMarkerAnimationListener, Marker m) throws MapNotExistApiException;

    void setOnMarkerMoveListener(Map.OnMarkerMoveListener onMarkerMoveListener, Marker markerDelegate) throws MapNotExistApiException;

    void setMarkerOption(MarkerConfig markerConfig) throws MapNotExistApiException;

    void startAnimation(Animation animation) throws MapNotExistApiException;

    List<LatLng> getTrail() throws MapNotExistApiException;
}
