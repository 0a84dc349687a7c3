/*
 * Declares the navigation controller contract on top of NaviBase, covering route setup and
 * calculation, the navigation and simulation lifecycle, route and car-marker drawing, camera zoom,
 * traffic feeds and voice or display settings. All methods are implicitly public and abstract, so
 * every behaviour comes from the implementing class. Routes are referred to both by an int routeId
 * in the remaining-distance and remaining-time queries and by the long returned from getRouteId.
 */
package navi.core;

import app.base.LocationFix;
import app.base.LocationProvider;
import app.base.NaviListener;
import app.base.RouteInfo;
import app.base.TrafficLabel;
import app.base.TrafficPushListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.fiftytwobpsjx_2;
import com.didi.map.outer.model.fiftytwogalov_2;
import com.didi.map.outer.model.fiftytwonbezax_2;

import navi.base.NaviBase;
import navi.config.NaviConfig;
import navi.config.NaviSettings;
import navi.config.RouteOptions;
import navi.config.RouteParams;

import java.util.List;

public interface NaviController extends NaviBase {

    void setTrafficVisible(boolean flag);
    void setNaviConfig(NaviConfig config);
    void setBusUserPoints(List<LatLng> passedPoints);
    boolean setPassPointNavMode(int mode);
    /**
     * Overloaded with calculateRoute(int id) below; both forms report only a boolean, so a caller
     * gets the route itself through the listener set with setRouteListener.
     */
    boolean calculateRoute();
    boolean calculateRoute(int id);
    /**
     * The last argument is a TrafficInfo, even though it is named cachePolicy.
     */
    void planRoute(List<LatLng> passedPoints, List<fiftytwobpsjx_2> nodeSequences, int routeType, TrafficInfo cachePolicy);
    void setRouteOptions(RouteOptions options);
    /**
     * The parameter is an int despite its boolean-style name, so a caller passes a number rather
     * than true or false.
     */
    void setRouteStrategy(int isCarPrefer);
    /**
     * Marked deprecated, so calls to it raise compiler warnings while still being part of the
     * contract.
     */
    @Deprecated
    void setMultipleRoutes(boolean enable);
    void setRouteListener(RouteListener listener);
    void clearCache();
    void setWayPoints(List<LatLng> passedPoints);
    void setRouteParams(RouteParams params);
    void setRouteFlags(boolean isAutoRouteEnable, boolean isRecalEnable);
    void setAutoRefresh(boolean isAuto);
    /**
     * Both remaining-distance and remaining-time queries take an int routeId, while getRouteId and
     * getNaviDestinationId return long values.
     */
    int getRemainingDistance(int routeId);
    int getRemainingTime(int routeId);
    void setNaviSettings(NaviSettings settings);
    long getNaviDestinationId();
    String getVersion();
    void setTestData(byte[] data);
    boolean forcePassNext();
    boolean IsMandatoryLocalNav();


    void drawRoute(DidiMap map, boolean status);


    boolean isNavigating();

    boolean isSimulating();

    void setViaPoints(List<LatLng> pointList);
    void setRoutePoints(List<LatLng> pointList);
    boolean isRerouting();
    void setNightMode(boolean nightMode);
    void resetRoute();
    void setTrafficLabel(TrafficLabel label);
    void reroute();
    void startNavi();
    void simulateNavi();
    void stopNavi();
    void stopSimulateNavi();
    void arriveDestination();
    void stopCalcuteRouteTask();
    /**
     * Despite its name, this takes a LocationProvider, not the nested RouteListener used by
     * setRouteListener.
     */
    void setRouteCallback(LocationProvider listener);
    void setVehicle(String modeString);
    void setWindowMode(int mode);
    void setCrossingEnlargePictureEnable(boolean isEnable);
    void setElectriEyesPictureEnable(boolean isEnable);
    void setMarkerOvelayVisible(boolean isShow);


    void setLabelVisible(boolean l);
    /**
     * The float is named speed here, while the matching NaviMap method names it heading.
     */
    void showCarAt(DidiMap map, LatLng pos, float speed);
    boolean isOnRoute( LatLng stampPoint);
    void setCarMarkerBitmap(fiftytwogalov_2 markerOptions);
    void setCarMarkerZIndex(float zIndex);


    void setZoomLevel(int mLevel);
    void zoomToNaviRoute();
    void zoomToLeftRoute(List<LatLng> pStartPoint, List<fiftytwobpsjx_2> pEndPointList);
    /**
     * Same as the two-argument form plus an int type; the two-argument form carries no type.
     */
    void zoomToLeftRoute(List<LatLng> pStartPoint, List<fiftytwobpsjx_2> pEndPointList, int type);


    void setKeDaXunFei(boolean isNative);
    /**
     * bindMapView further down also takes a MapView, so the contract offers two separate entry
     * points for supplying the view.
     */
    void setMapView(MapView mMapView);
    void setTtsListener(NaviListener mNaviListener);
    void setUseDefaultRes(boolean useDefaultRes);
    void setNavigationLineOffset(int xOffset, int yOffset);
    void setNavigationLineWidth(int width);
    void setNavigationLineMargin(int leftMargin, int topMargin, int rightMargin, int bootomMargin);


    /**
     * Written fully qualified because the simple name fiftytwogalov_2 is already imported from the
     * map model package for the car marker methods.
     */
    void setRouteDownloader(com.didi.navi.outer.json.fiftytwogalov_2 downloader);
    void setTrafficData(com.didi.navi.outer.json.fiftytwojmdzepif_2 set_traffic);
    /**
     * Pushed traffic arrives as raw bytes, separate from the structured object given to
     * setTrafficData.
     */
    void setTrafficDataForPush(byte[] trafficData);
    void setTrafficForPushListener(TrafficPushListener listener);
    void setOffRouteEnable(boolean offRouteEnable);
    void set3D(boolean is3D);
    void removeFromMap();

    void bindMapView(MapView mapView);


    void setAutoChooseNaviRoute(boolean autoChooseNaviRoute);
    void hideCarMarker();
    int getNaviBarHight();
    fiftytwonbezax_2 getCarMarker();
    LatLng getCarPosition();
    void setDestinationPosition(LatLng point);
    void setLanguage(String language);
    void setMute(boolean isMute);
    void setSpeedVisible(boolean show);
    void updateDefaultPosition(LatLng latlng, float heading);
    void setStartPosition(LocationFix location);
    void drawRouteOnMap(RouteInfo routeInfo, boolean focus);
    void clearRoute();
    void updateCarMarker(fiftytwogalov_2 marker);
    void clearTraffic();
    long getRouteId();
    long getRemainTime();
    float getRouteLength(List<LatLng> path);
    float computeDistance( List<LatLng> anchor, List<fiftytwobpsjx_2> segment);
    float computeTravelTime(List<LatLng> anchor, List<fiftytwobpsjx_2> segment, int routeType);
    RouteInfo getCurrentRoute();
    int getRecentlyPassedIndex();
     boolean isRouteFinished();
     boolean isOffRoute();
     boolean isReady();
     /**
      * Nested interfaces in an interface are implicitly public and static, so implementations can
      * be created without a controller instance.
      */
     interface RouteListener{
         /**
          * Receives a success flag together with the RouteInfo produced by the calculation.
          */
         void onRoute(boolean success,RouteInfo info);
     }

    interface ProgressListener {
        /**
         * Progress is reported as a plain float.
         */
        void onProgress(float progress);
    }

}
