// Stand-in for the maker's navigation engine (obfuscated class name kept as callers use it). Routes
// come from the maker's route server and guidance from its native engine, so this engine plans no
// route (calculateRoute/startExtraRouteSearch answer false) and guides nothing; it keeps what it is
// given (route, day/night mode, navigation-bar height, destination, last location) and answers
// from that.
package com.didi.common.navigation.internal.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NaviDayNightTypeEnum;
import com.didi.common.navigation.data.NaviMapTypeEnum;
import com.didi.common.navigation.data.NaviTypeEnum;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NaviDelegate;
import app.navigation.data.DidiOrder;
import app.navigation.data.NaviRoute;
import app.navigation.data.RouteConfig;
import app.navigation.data.RouteData;
import app.navigation.data.StatisticalInfo;
import app.navigation.data.TraverseCallback;
import app.navigation.data.TraverseInfo;
import app.navigation.listener.DayNightListener;
import app.navigation.listener.DynamicRouteListener;
import app.navigation.listener.LocationListener;
import app.navigation.listener.NaviCallback;
import app.navigation.listener.OffRouteCallback;
import app.navigation.listener.OverSpeedListener;
import app.navigation.listener.RouteCalcCallback;
import app.navigation.listener.TrafficPushListener;
import app.navigation.listener.TtsListener;
import app.navigation.log.LogListener;

public class fiftytworlvfgrgx_2 {

    public final Context context;
    public final Map map;

    private NaviRoute route;
    private boolean navigating;
    private boolean simulating;
    private boolean destroyed;
    private NaviDayNightTypeEnum dayNightMode = NaviDayNightTypeEnum.DAY;
    private int naviBarHeight;
    private int naviBarBottom;
    private LatLng start;
    private LatLng destination;
    private LatLng carPosition;
    private int lineWidth;
    private final List<NaviDelegate.RouteRequest> routes = new ArrayList<>();

    public fiftytworlvfgrgx_2(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public int getNavigationLineWidth() {
        return lineWidth;
    }

    public boolean isNavigating() {
        return navigating;
    }

    // --- routes and guidance ---
    public boolean calculateRoute(NaviDelegate.RouteRequest request, RouteCalcCallback listener) { return false; }
    public boolean startExtraRouteSearch(NaviDelegate.ExtraRouteParams params, RouteCalcCallback callback) { return false; }
    public void stopCalcuteRouteTask() { }
    public int addRoute(NaviDelegate.RouteRequest request) { routes.add(request); return routes.size() - 1; }
    public void removeRoute(int routeIndex) { if (routeIndex >= 0 && routeIndex < routes.size()) routes.remove(routeIndex); }
    public void setNaviRoute(NaviRoute naviRoute) { route = naviRoute; }
    public NaviRoute getCurrentRoute() { return route; }
    public boolean startNavi(NaviRoute naviRoute) {
        if (naviRoute != null) route = naviRoute;
        navigating = route != null;
        return navigating;
    }
    public void stopNavi() { navigating = false; }
    public boolean simulateNavi() { simulating = route != null; return simulating; }
    public void stopSimulateNavi() { simulating = false; }
    public void chooseNewRoute() { }
    public void chooseOldRoute() { }
    public void choseDaynamicRoute() { }
    public void forcePassNext() { }
    public int getRemainDistance(int lastIndex) { return 0; }
    public int getRemainTime() { return 0; }
    public int getRemainTime(int lastIndex) { return 0; }
    public int getNaviTime() { return 0; }
    public long getNaviDestinationId() { return 0L; }
    public boolean playMannalVoice() { return false; }
    public boolean setPassPointNavMode(int mode) { return mode >= 0; }
    public void onDestroy() { destroyed = true; navigating = false; simulating = false; }

    // --- positions ---
    public void onLocationChanged(RouteData location, int locationType, String rpcId) {
        if (location != null) carPosition = new LatLng(location.latitude, location.longitude);
    }
    public LatLng getCarPosition() { return carPosition; }
    public LatLng getReportCarPosition() { return carPosition; }
    public void setStartPosition(LatLng latLng) { start = latLng; }
    public void setDestinationPosition(LatLng latLng) { destination = latLng; }
    public void setWayPoints(List<LatLng> latLngList) { }
    public void setBusUserPoints(List<LatLng> latLngList) { }
    public void setUserAttachPoints(List<RouteData> routeDatas) { }
    public void setGuidelineDest(LatLng latLng) { }
    public void setCurrentPasspointIndex(int idx) { }
    public void onStatusUpdate(String statusKey, int code, String msg) { }

    // --- display ---
    public void setNaviBarHighAndBom(int height, int bottom) { naviBarHeight = height; naviBarBottom = bottom; }
    public int getNaviBarHight() { return naviBarHeight; }
    public void setDayNightMode(NaviDayNightTypeEnum mode) { if (mode != null) dayNightMode = mode; }
    public boolean isNowNightMode() { return dayNightMode == NaviDayNightTypeEnum.NIGHT; }
    public void setNavigationLineWidth(int width) { lineWidth = width; }
    public void setNavigationLineMargin(int top, int bottom, int left, int right) { }
    public void setNavigationLineMargin3DOffset(int top, int bottom, int left, int right) { }
    public void setNaviFixingProportion(float q, float w) { }
    public void setNaviFixingProportion2D(float q, float w) { }
    public void setNaviMapType(NaviMapTypeEnum type) { }
    public void setNaviType(NaviTypeEnum type) { }
    public void setNaviRouteType(int type) { }
    public void set3D(boolean is3D) { }
    public void switchToRoadType(boolean roadType) { }
    public void animateToCarPosition() { }
    public void showNaviOverlay(boolean show) { }
    public void removeNavigationOverlay() { }
    public void setNavigationOverlayEnable(boolean enable) { }
    public void setNavOverlayVisible(boolean visible) { }
    public void setMarkerOvelayVisible(boolean visible) { }
    public void setCarMarkerBitmap(BitmapDescriptor bitmap) { }
    public void showCarMarkerInfoWindow(Map.fiftytwoobiqtif_2 callback) { }
    public void hideCarMarkerInfoWindow() { }
    public void setTrafficIconPosition(int index, String icon, LatLng position) { }
    public void setZoomToRouteAnimEnable(boolean enable) { }
    public void setCrossingEnlargePictureEnable(boolean enable) { }
    public void setElectriEyesPictureEnable(boolean enable) { }
    public void setIsShowCamera(boolean show) { }
    public void setIsShowNaviLane(boolean show) { }
    public void setGuideLineOpen(boolean open) { }
    public void setUseDefaultRes(boolean useDefault) { }

    // --- settings and listeners ---
    public void setConfig(RouteConfig config) { }
    public void setVehicle(String vehicle) { }
    public void setDidiOrder(DidiOrder order) { }
    public void setDidiDriverPhoneNumber(String phoneNumber) { }
    public void setExtraStatisticalInfo(StatisticalInfo info) { }
    public void setIsPassNavi(boolean passNavi) { }
    public void setAutoChooseNaviRoute(boolean enable) { }
    public void setDynamicRouteState(boolean state) { }
    public void setOffRouteEnable(boolean enable) { }
    public void setKeDaXunFei(boolean enabled) { }
    public void setTrafficDataForPush(byte[] data) { }
    public void setTraverId(boolean useTraverse, TraverseInfo info, TraverseCallback callback) { }
    public void setNavLogger(LogListener listener) { }
    public void setNaviCallback(NaviCallback callback) { }
    public void setTtsListener(TtsListener listener) { }
    public void setOverSpeedListener(OverSpeedListener listener) { }
    public void setSearchOffRouteCallback(OffRouteCallback callback) { }
    public void setTrafficForPushListener(TrafficPushListener listener) { }
    public void setDynamicRouteListener(DynamicRouteListener listener) { }
    public void setDayNightModeChangeCallback(DayNightListener listener) { }
    public void setGetLatestLocationListener(LocationListener listener) { }
}
