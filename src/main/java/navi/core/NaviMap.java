/*
 * Declares the map-side view of navigation on top of NaviBase, covering drawing and clearing
 * routes, the car marker, camera movement, traffic and label layers, and the start, stop and
 * simulation lifecycle. Many of its signatures match NaviController, so an object can satisfy both
 * with the same methods. All members are abstract, and any ordering between attachMap, bindMapView
 * and setMapView is left to implementations.
 */
package navi.core;

import app.base.LocationFix;
import app.base.RouteEventListener;
import app.base.RouteInfo;
import app.base.TrafficLabel;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.fiftytwobpsjx_2;
import com.didi.map.outer.model.fiftytwogalov_2;
import com.didi.map.outer.model.fiftytwonbezax_2;

import navi.base.LayerListener;
import navi.base.NaviBase;

import java.util.List;

public interface NaviMap extends NaviBase {
    void setMapStyle(String style);
    void arriveDestination();
    void setRouteVisible(boolean status);
    void setLayerListener(LayerListener listener);
    /**
     * A single boolean chooses between attaching to and detaching from the given map.
     */
    void attachMap(DidiMap map, boolean addOrRemove);
    void setZoomLevel(int level);
    /**
     * The listener type is nested inside DidiMap and is named here without further explanation.
     */
    void setMapLoadedListener(DidiMap.fiftytwoaziaezuc_2 listener);
    void setAutoZoom(boolean auto);
    boolean isNavigating();
    boolean isSimulating();
    /**
     * Same signature as NaviController.drawRoute, although the boolean is named fromGoogle here
     * rather than status.
     */
    void drawRoute(DidiMap map, boolean fromGoogle);
    void setRoutePoints(List<LatLng> pointList);
    void setNightMode(boolean nightMode);
    void setViaPoints(List<LatLng> pointList);
    void resetRoute();
    void setTrafficLabel(TrafficLabel label);
    void setLabelVisible(boolean status);
    void showCarAt(DidiMap map, LatLng point, float heading);
    boolean isOnRoute(LatLng point);
    void setFollowCar(boolean follow);
    void updateLocation(LocationFix location);
    boolean isRouteFinished();
    void drawRouteOnMap(RouteInfo routeInfo, boolean remove);
    void clearRoute();
    void updateCarMarker(fiftytwogalov_2 marker);
    void clearTraffic();
    long getRouteId();
    float computeDistance(List<LatLng> anchor, List<fiftytwobpsjx_2> segment);
    boolean isOffRoute();
    void bindMapView(MapView mapView);
    void setLanguage(String lang);
    boolean checkVehicle(String vehicle);
    void pauseNavi();
    void setLabel(String label, int size);
    void setMute(boolean mute);
    void hideCarMarker();
    float getRouteLength(List<LatLng> pointList);
    void setSpeedVisible(boolean visible);
    void setEventListener(RouteEventListener listener);
    void setBarMode(int mode);
    void setRouteNames(List<String> pathNames);
    /**
     * Moves the camera to one point at a given zoom, with an int duration for the move.
     */
    void moveCameraTo(LatLng point, float zoom, int duration);
    List<DoublePoint> getDoublePoints();
    boolean isLoaded();
    /**
     * Unlike moveCameraTo, this takes pixel-style x and y offsets and no duration.
     */
    void setCameraTarget(LatLng point, int xOffset, int yOffset, float zoom);

    /**
     * Converts the core RouteResult data holder into the RouteInfo type used elsewhere by the
     * drawing methods.
     */
    RouteInfo getRouteOf(RouteResult result);
    /**
     * Takes the main route separately from the list of alternatives.
     */
    void setAlternativeRoutes(RouteInfo main, List<RouteInfo> routes);

    fiftytwonbezax_2 getCarMarker();
    LatLng getCarPosition();
    int getNaviBarHight();
    void onResume();
    void removeFromMap();
    void set3D(boolean is3D);
    void setCarMarkerBitmap(fiftytwogalov_2 bitmap);
    void setMapView(MapView view);
    void setMarkerOvelayVisible(boolean visible);
    void setNavigationLineMargin(int left, int top, int right, int bottom);
    void setNavigationLineWidth(int width);
    /**
     * Fully qualified because fiftytwogalov_2 is already imported from the model package.
     */
    void setTrafficData(com.didi.navi.outer.json.fiftytwojmdzepif_2 data);
    void setTrafficEventData(byte[] data);
    void setUseDefaultRes(boolean use);

    void simulateNavi();
    void startNavi();
    void stopNavi();
    void stopSimulateNavi();

    /**
     * Deprecated here as well, though NaviController declares the same method without the
     * annotation.
     */
    @Deprecated
    void updateDefaultPosition(LatLng point, float heading);
    void zoomToLeftRoute(List<LatLng> points, List<fiftytwobpsjx_2> nodes);
    void zoomToNaviRoute();
    void setNavigationLineOffset(int xOffset, int yOffset);
}
