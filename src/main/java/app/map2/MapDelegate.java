/*
 * Full set of operations a map backend provides behind one interface: creating overlays, removing
 * and clearing them, driving the camera, reading and toggling display settings, forwarding host
 * lifecycle events, and registering listeners. Creation methods take an option object and return a
 * model object such as Marker, Line or Circle. Most methods declare MapNotExistApiException; some
 * do not, among them remove, destroy, setPoiHidden, the CameraPosition-returning
 * calculateZoomToSpanLevel overloads, the polygon click listener pair and addCollisionGroup.
 */
package app.map2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.didi.common.map.Map;
import com.didi.common.map.MapView;
import com.didi.common.map.constant.DiDiMapLanguage;
import com.didi.common.map.model.BezierCurve;
import com.didi.common.map.model.BezierCurveOptions;
import com.didi.common.map.model.BitmapTileOverlay;
import com.didi.common.map.model.BitmapTileOverlayOptions;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.Circle;
import com.didi.common.map.model.CircleOptions;
import com.didi.common.map.model.HeatOverlay;
import com.didi.common.map.model.HeatOverlayOptions;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Line;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.LocationCircle;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.MaskLayerOptions;
import com.didi.common.map.model.MarkerGroup;
import com.didi.common.map.model.PolygonOptions;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.MaskLayer;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import collision.CollisionGroup;
import collision.CollisionGroupOptions;

import java.util.List;

public interface MapDelegate extends MapObject {

    /**
     * This overload also takes a MarkerDelegate alongside the options; the overload below takes
     * options only.
     */
    Marker addMarker(MarkerDelegate markerDelegate, MarkerOptions markerOptions) throws MapNotExistApiException;

    MaskLayer addMaskLayer(MaskLayerOptions maskLayerOptions) throws MapNotExistApiException;

    Marker addMarker(MarkerOptions markerOptions) throws MapNotExistApiException;

    /**
     * Takes no options argument, unlike the other factories here.
     */
    MarkerGroup addMarkerGroup() throws MapNotExistApiException;

    Polygon addPolygon(PolygonOptions polygonOptions) throws MapNotExistApiException;

    Line addLine(LineOptions lineOptions) throws MapNotExistApiException;

    Circle addCircle(CircleOptions circleOptions) throws MapNotExistApiException;

    /**
     * Builds a LocationCircle from the same CircleOptions type that addCircle uses.
     */
    LocationCircle addLocationCircle(CircleOptions circleOptions) throws MapNotExistApiException;

    /**
     * Takes the Overlay to drop and declares no exception, unlike clear, which may throw.
     */
    void remove(Overlay overlay);

    void clear() throws MapNotExistApiException;

    CameraPosition getCameraPosition() throws MapNotExistApiException;

    void setZOrderOnTop(boolean onTop) throws MapNotExistApiException;

    void setZOrderMediaOverlay(boolean isMediaOverlay) throws MapNotExistApiException;

    /**
     * The returned Projection converts between LatLng and screen points, reports the visible
     * region and gives meters per pixel.
     */
    Projection getProjectionDelegate() throws MapNotExistApiException;

    UiSettingsDelegate getUiSettingsDelegate() throws MapNotExistApiException;

    void setPoiHidden(int type, LatLng position, boolean hidden);

    void setMapCenterAndScale(float centerX, float centerY, float scale);

    int getMapType() throws MapNotExistApiException;

    void setMapType(int mapType) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isTrafficEnabled() throws MapNotExistApiException;

    void setContentDescription(String description) throws MapNotExistApiException;

    /**
     * Padding order here is left, top, right, bottom; the calculateZoomToSpanLevel overloads take
     * left, right, top, bottom, so arguments cannot be passed across in the same order.
     */
    void setPadding(int left, int top, int right, int bottom) throws MapNotExistApiException;

    /**
     * Returns a boolean, unlike the other display setters; isIndoorEnabled reads the state back.
     */
    boolean setIndoorEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isIndoorEnabled() throws MapNotExistApiException;

    boolean isMyLocationEnabled() throws MapNotExistApiException;

    void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException;

    void setBuildingsEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isBuildingsEnabled() throws MapNotExistApiException;

    void moveCamera(CameraUpdate cameraUpdate) throws MapNotExistApiException;

    /**
     * Three animate forms exist: plain, with a CancelableCallback, and with an int duration plus
     * callback.
     */
    void animateCamera(CameraUpdate cameraUpdate) throws MapNotExistApiException;

    void animateCameraWithCallback(CameraUpdate cameraUpdate, Map.CancelableCallback callback)
            throws MapNotExistApiException;

    void animateCameraWithDurationAndCallback(CameraUpdate cameraUpdate, int duration,
                                              Map.CancelableCallback callback) throws MapNotExistApiException;

    /**
     * The float-returning overloads work from LatLng points only, three points with margins or two
     * without; the CameraPosition-returning ones below also take overlays.
     */
    float calculateZoomToSpanLevel(int left, int right, int top, int bottom, LatLng latLng1,
                                   LatLng latLng2, LatLng latLng3) throws MapNotExistApiException;

    float calculateZoomToSpanLevel(LatLng latLng1, LatLng latLng2) throws MapNotExistApiException;

    /**
     * Both return a full CameraPosition built from overlays plus points; this one also takes a
     * center, the next does not, and neither declares MapNotExistApiException.
     */
    CameraPosition calculateZoomToSpanLevel(
            List<Overlay> overlays, List<LatLng> points, int left, int right, int top,
            int bottom, LatLng center);

    CameraPosition calculateZoomToSpanLevel(
            List<Overlay> overlays, List<LatLng> points, int left, int right, int top,
            int bottom);

    void stopAnimation() throws MapNotExistApiException;

    /**
     * Lifecycle entry points mirror Android's activity callbacks, with a Bundle passed to onCreate
     * and to onSaveInstanceState.
     */
    void onCreate(Bundle savedInstanceState) throws MapNotExistApiException;

    void setFrameCallback(Map.FrameCallback frameCallback);

    void onResume() throws MapNotExistApiException;

    void onStart() throws MapNotExistApiException;

    void onStop() throws MapNotExistApiException;

    void onPause() throws MapNotExistApiException;

    void setLineColorTexture(int texture) throws MapNotExistApiException;

    void onDestroy() throws MapNotExistApiException;

    /**
     * Separate from onDestroy and, unlike it, declares no exception.
     */
    void destroy();

    void onSaveInstanceState(Bundle outState) throws MapNotExistApiException;

    void onLowMemory() throws MapNotExistApiException;

    /**
     * Skew has both a getter and a setter for its maximum and for its angle; rotation below has a
     * setter only.
     */
    float getMaxSkew();

    void setMaxSkew(float maxSkew);

    void setSkewAngle(float skewAngle);

    float getSkewAngle();

    void setRotateAngle(float rotateAngle);

    void setUserPhoneNum(String phoneNum);

    /**
     * Both take the center as two floats; the three-argument setCameraCenter adds a needReset
     * flag.
     */
    void setScaleCenter(float centerScaleOX, float layoutScaleOY);

    void setCameraCenter(float centerScaleOX, float layoutScaleOY);

    void setCameraCenter(float centerScaleOX, float layoutScaleOY, boolean needReset);

    void setLanguage(DiDiMapLanguage language) throws MapNotExistApiException;

    DiDiMapLanguage getLanguage() throws MapNotExistApiException;

    /**
     * Returns Object, so callers must cast to the backend's own view type; getView returns an
     * android View instead.
     */
    Object getRealMapView();
    void setShowTrafficEvent(boolean showTrafficEvent);

    void setShowFakeTrafficEvent(boolean isShowFakeTrafficEvent);

    void setInfoWindowStillVisible(boolean enable);

    void setInfoWindowUnique(boolean unique);

    /**
     * Set-style registration with no remove counterpart, as are setSurfaceChangeListener and
     * setFrameCallback.
     */
    void setMapElementClickListener(Map.OnMapElementClickListener listener);

    void setVioParkingRegionData(byte[] bytes, int length);

    void setMapElementsRect(Rect[] rects);

    void setTrafficIconPosition(int id, String text, LatLng midLinePt);

    /**
     * Returns a boolean, as setIndoorEnabled does.
     */
    boolean setIsInternationalWMS(boolean isInternationalWMS);

    LatLng getReportCarPosition();

    void clearRealTrafficIcon();

    void clearRouteNameSegments();

    void setAboardPointJson(String aboardStation);

    void setSurfaceChangeListener(Map.OnSurfaceChangeListener surfaceChangeListener);

    void setMapTheme(int theme);

    Location getMyLocation() throws MapNotExistApiException;

    void setZoomInTapCenterSwitch(boolean enabled);

    void setZoomOutTapCenterSwitch(boolean enabled);

    String getRouterEventId();

    /**
     * Every add from here on has a matching remove taking the same listener type.
     */
    void addOnFlingListener(Map.OnFlingListener listener) throws MapNotExistApiException;

    void removeOnFlingListener(Map.OnFlingListener listener) throws MapNotExistApiException;

    void addOnCameraChangeListener(Map.OnCameraChangeListener listener) throws MapNotExistApiException;

    void removeOnCameraChangeListener(Map.OnCameraChangeListener listener) throws MapNotExistApiException;

    void addOnScrollListener(Map.OnScrollListener listener) throws MapNotExistApiException;

    void removeOnScrollListener(Map.OnScrollListener listener) throws MapNotExistApiException;

    void addOnZoomChangeListener(Map.OnZoomChangeListener listener) throws MapNotExistApiException;

    void removeOnZoomChangeListener(Map.OnZoomChangeListener listener) throws MapNotExistApiException;

    void addOnMapClickListener(Map.OnMapClickListener listener) throws MapNotExistApiException;

    void removeOnMapClickListener(Map.OnMapClickListener listener) throws MapNotExistApiException;

    void addOnMapLongClickListener(Map.OnMapLongClickListener listener) throws MapNotExistApiException;

    void removeOnMapLongClickListener(Map.OnMapLongClickListener listener) throws MapNotExistApiException;

    void addOnMapDoubleClickListener(Map.OnMapDoubleClickListener listener) throws MapNotExistApiException;

    void removeOnMapDoubleClickListener(Map.OnMapDoubleClickListener listener) throws MapNotExistApiException;

    void addOnMapLoadedCallback(Map.OnMapLoadedCallback listener) throws MapNotExistApiException;

    void removeOnMapLoadedCallback(Map.OnMapLoadedCallback listener) throws MapNotExistApiException;

    /**
     * Of all the add and remove pairs, only this one declares no MapNotExistApiException.
     */
    void addOnPolygonClickListener(Map.OnPolygonClickListener listener);

    void removeOnPolygonClickListener(Map.OnPolygonClickListener listener);

    void addOnMapAllGestureListener(Map.OnMapAllGestureListener listener) throws MapNotExistApiException;

    void removeOnMapAllGestureListener(Map.OnMapAllGestureListener listener) throws MapNotExistApiException;

    BitmapTileOverlay addBitmapTileOverlay(
            BitmapTileOverlayOptions tileOverlayOptions) throws MapNotExistApiException;

    /**
     * Returns void, so the capture is delivered through the listener, using the given
     * Bitmap.Config.
     */
    void captureMapView(Map.OnCaptureMapViewListener listener, Bitmap.Config config) throws MapNotExistApiException;

    /**
     * Returns nothing; readiness is reported to the OnMapReadyCallback.
     */
    void getMapAsync(final MapView.OnMapReadyCallback mapAsyncLoadedListener);

    BezierCurve addBezierCurve(
            BezierCurveOptions curveOptions) throws MapNotExistApiException;

    void addOnMapGestureListener(Map.OnMapGestureListener onMapGestureListener) throws MapNotExistApiException;

    void removeOnMapGestureListener(Map.OnMapGestureListener onMapGestureListener) throws MapNotExistApiException;

    HeatOverlay addHeatOverlay(
            HeatOverlayOptions heatOverlayOptions) throws MapNotExistApiException;

    /**
     * Zoom bounds are double here while calculateZoomToSpanLevel returns float, so comparisons mix
     * the two types.
     */
    double getMaxZoomLevel() throws MapNotExistApiException;

    double getMinZoomLevel() throws MapNotExistApiException;

    View getView() throws MapNotExistApiException;

    /**
     * Unlike every other add factory in this interface, declares no MapNotExistApiException.
     */
    CollisionGroup addCollisionGroup(CollisionGroupOptions
                                             options);
}
