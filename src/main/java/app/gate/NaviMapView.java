/*
 * Declares the map-side surface of navigation: constants for a marker asset name and zoom levels,
 * and methods that draw and remove routes, show or hide overlays, drive the camera and report map
 * and car state. Most methods are void setters taking booleans, ints or LatLng lists; a few
 * queries return LatLng values, bounds, rectangles or the attached DidiMap. attachMap and
 * detachMap both take a DidiMap, and getNaviFlag is the only method whose return value is
 * annotated @NonNull. The interface holds no state beyond its constants, so all behaviour and call
 * order are left to implementations.
 */
package app.gate;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.base.LocationFix;
import app.base.MapViewCallback;
import flag.NaviFlag;
import navmodel.RouteModel;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BestViewElement;
import com.didi.map.outer.model.CameraCenterInfo;
import com.didi.map.outer.model.CarMarkerBitmap;
import com.didi.map.outer.model.DestinationAoiInfo;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.NaviMarker;
import com.didi.map.outer.model.RoutePolyline;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

/**
 * 导航地图视图接口。
 */
public interface NaviMapView {

    /**
     * Interface fields are implicitly public static final, so this name and the zoom values below
     * are compile-time constants that get inlined into callers; changing one means recompiling
     * every class that uses it.
     */
    String LOCATION_MARKER_FILE = "navi_marker_location_new.png";

    /**
     * The four ZOOM_LEVEL constants run from 4 down to 1 in declaration order, and each equals its
     * own suffix.
     */
    int ZOOM_LEVEL_4 = 4;

    int ZOOM_LEVEL_3 = 3;

    int ZOOM_LEVEL_2 = 2;

    int ZOOM_LEVEL_1 = 1;

    /**
     * 15, which is not one of the ZOOM_LEVEL values 1 to 4.
     */
    int DEFAULT_ZOOM = 15;

    void setStartPoint(LatLng point);

    void setCompassVisible(boolean visible);

    /**
     * Four ints in left, top, right, bottom order, the same order used by setNavigationLineMargin,
     * its 3D offset variant and the last four arguments of zoomAndOverview.
     */
    void setMapPadding(int left, int top, int right, int bottom);

    void hideRouteBubbles();

    void showRouteLine(long routeId, long segmentId, int mode);

    void setFollowCar(boolean follow);

    void setRouteRotation(boolean rotate);

    boolean isNightMode();

    void setBubblesVisible(boolean visible, LableMarkerManager.BubblesSwitch bubblesSwitch);

    boolean isMapReady();

    void clearRouteLines();

    boolean isOverviewMode();

    void setGestureLocked(boolean locked);

    int getCurrentZoomLevel();

    void hideZoomControl();

    void setMapStyleData(byte[] data);

    void setTrafficVisible(boolean visible);

    void setRouteHighlight(boolean highlight);

    void setMarkerVisibility(boolean visible);

    void releaseNavi();

    void highlightRouteSegment(long routeId, long segmentId);

    void showTrafficProgressBar(boolean show);

    NaviMarker getCarMarker();

    /**
     * Takes the point list, the BestViewElement list and an int padding; zoomToPoints takes the
     * same two lists without a padding.
     */
    void zoomToRoute(List<LatLng> points, List<BestViewElement> elements, int padding);

    int getMapViewHeight();

    void setAutoZoomEnabled(boolean enabled);

    void addRouteLinks(List<RouteModel.RouteLink> links);

    void switchToHighLight();

    void setLocatorVisible(boolean visible);

    void removeRouteLinks(List<RouteModel.RouteLink> links);

    void setDestinationVisible(boolean visible);

    void addRoute(NaviRoute route, boolean selected, boolean animate);

    LatLng[] getVisibleCorners();

    void setTrafficEventVisible(boolean visible);

    void switchToFullScreen();

    void force2DCamera();

    void setCameraLock(boolean locked);

    /**
     * Unlike addRoute, which returns void, this returns the RoutePolyline for the given NaviRoute.
     */
    RoutePolyline drawRoute(NaviRoute route, boolean selected);

    void setAutoOverview(boolean enabled);

    void zoomCameraIn();

    void zoomCameraOut();

    boolean isFollowingCar();

    boolean is3DMode();

    /**
     * The DidiMap is supplied from outside; detachMap also takes a DidiMap, and getDidiMap returns
     * one.
     */
    void attachMap(DidiMap didiMap, boolean useDefaultRes);

    void setRouteArrowVisible(boolean visible);

    void refreshRoute();

    void setCameraFollowHeading(boolean follow);

    boolean isAnimating();

    void setNorthUp(boolean northUp);

    void setRoutePoints(List<LatLng> points);

    void setCarAnchor(float anchorX, float anchorY);

    void setPassPointsVisible(boolean visible);

    void setAvoidJamBubbleVisible(boolean visible);

    void setCameraTilt(float tilt);

    void resetCamera();

    void setRouteStyle(int style, boolean refresh);

    void zoomToPoints(List<LatLng> points, List<BestViewElement> elements);

    void setStartMarkerVisible(boolean visible);

    void setCameraLevel(int level);

    void setEndMarkerVisible(boolean visible);

    List<BestViewElement> getBestViewElements();

    boolean isPointVisible(LatLng point);

    void setTurnArrowVisible(boolean visible);

    CameraCenterInfo getCameraCenter();

    void selectRoute(long routeId);

    void setCameraAnimationEnabled(boolean enabled);

    void setGuideLineVisible(boolean visible);

    void clearOverlays();

    @NonNull
    NaviFlag getNaviFlag();

    void setTrafficLightVisible(boolean visible);

    void clearTrafficEvents();

    void setCarOffset(int offsetX, int offsetY);

    void setElectronicEyeVisible(boolean visible);

    void setSpeedIconVisible(boolean visible);

    boolean isRouteVisible();

    void setLaneVisible(boolean visible);

    void showOverview();

    void hideOverview();

    void setBubblesEnabled(boolean enabled, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void setVecEnlargeVisible(boolean visible);

    void updateRouteState(long routeId, int state);

    void setCarMarkerVisible(boolean visible);

    void setAvoidInfos(int type, List<NavRouteAvoidInterInfo> avoidInfos);

    void setNightMode(boolean night);

    void setDestinationBubbleVisible(boolean visible);

    void setMapMode(int mode);

    void setRouteBubblesVisible(boolean visible);

    void removeRoute(long routeId);

    void setMapViewCallback(MapViewCallback callback);

    void pauseFollow();

    LatLng getCarPosition();

    List<Rect> getCollideRects();

    DidiMap getDidiMap();

    LatLng getMatchedPoint();

    int getNaviBarHight();

    /**
     * Takes a caller-supplied point list and returns LatLngBounds; the interface does not say what
     * an empty list yields.
     */
    LatLngBounds getRouteBounds(List<LatLng> points);

    void updateLocation(LocationFix location);

    void detachMap(DidiMap didiMap);

    void hideAvoidJamSelectRouteScene();

    void highLightAvoidJamMapLine(long routeId);

    void setRouteLabelText(String text);

    void setCompassFollowing(boolean following);

    void resumeFollow();

    void restoreCamera();

    void showRouteBubbles();

    void setAccuracyCircleVisible(boolean visible);

    void setMapListener(DidiMap.MapListener listener);

    void setBuildingsVisible(boolean visible);

    void refreshMarkers();

    /**
     * Takes a list of DidiMap.ViewBounds together with a single Rect.
     */
    void setViewBounds(List<DidiMap.ViewBounds> viewBounds, Rect rect);

    void setRouteClickable(boolean clickable);

    void clearAvoidInfos();

    void naviMissionDialogDisMiss();

    void naviMissionDialogShow(long missionId);

    void notifyBigShow(boolean show, float scale);

    void notifyTrafficDialogShow(long eventId, boolean show);

    boolean hasRouteStyle(int style);

    void setMultiRouteVisible(boolean visible);

    void onDestroy();

    void updateMatchedLocation(LocationFix location);

    void setTrafficBubbleVisible(boolean visible);

    void setMapLocked(boolean locked);

    void redrawRoutes();

    void removeCarMarker();

    void setViewLock(boolean lock, boolean animate);

    void removeFromMap();

    void setOverviewMode(boolean overview);

    void set3D(boolean is3D);

    void setCarMarkerBitmap(CarMarkerBitmap bitmap);

    void setCarMarkerZIndex(float zIndex);

    void setDestinationAOI(DestinationAoiInfo aoiInfo);

    /**
     * Values are boxed Integers, so a Map.get for an element that is not in the map returns null
     * rather than 0.
     */
    void setElementsInDestBestView(Map<BestViewElement, Integer> elements, boolean refresh);

    void setGuideInfo(NaviPoi poi, String info);

    void setGuidelineDest(LatLng dest);

    void setLandScapeView(boolean landscape);

    void setMapVisibility(boolean visible);

    /**
     * Two float proportions; the 2D variant on the next declaration takes the same two floats.
     */
    void setNaviFixingProportion(float x, float y);

    void setNaviFixingProportion2D(float x, float y);

    void setNaviMissionListener(NaviMissionListener listener);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    void setNavigationLineWidth(int width);

    void setRouteNameVisible(boolean visible);

    /**
     * Combines a double, two PointF values, which hold float coordinates, and a double scale.
     */
    void setTrafficGuideBarn(double value, PointF startPoint, PointF endPoint, double scale);

    void setTrafficGuideIconState(boolean state);

    void setUseDefaultRes(boolean useDefault);

    void stopAnimation();

    void stopNavi();

    void resetMapState();

    void showRoute(long routeId);

    void updateDefaultPosition(LatLng position, float zoom);

    void updateRouteAvoidIconState(long routeId, int state, boolean visible);

    void setNaviBarHeight(int height);

    LatLng getCameraTarget();

    boolean isMapDestroyed();

    void updateCameraPosition();

    void setLockCarCenter(boolean lock);

    /**
     * Takes the BestViewElements plus four ints in left, top, right, bottom order.
     */
    void zoomAndOverview(List<BestViewElement> elements, int left, int top, int right, int bottom);

    void zoomToLeftRoute(List<LatLng> points, List<BestViewElement> elements);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();

    /**
     * SOURCE retention makes the compiler discard this annotation, so reflection cannot see it at
     * runtime; it declares no elements, and no member of this interface carries it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ZoomLevel {}
}
