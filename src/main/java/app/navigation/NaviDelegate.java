/*
 * Wraps one navigation engine instance, built by NaviFactory over a given Map, behind a single
 * facade. Nearly every instance method forwards to that engine only when the `navi` field is
 * non-null and otherwise does nothing or returns a fixed default (false, 0, -1 or null). The
 * engine is created in the constructor, rebuilt whenever the map reports a vendor change, and
 * dropped in onDestroy, after which every forwarding call becomes a no-op. Route requests are
 * either passed through or completed from their own fields before forwarding, and extra routes are
 * searched statically through a separate engine looked up from the factory.
 */
package app.navigation;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.fiftytwopidaz_2;
import com.didi.common.navigation.data.NaviDayNightTypeEnum;
import com.didi.common.navigation.data.NaviMapTypeEnum;
import com.didi.common.navigation.data.NaviTypeEnum;
import com.didi.common.navigation.internal.navi.fiftytworlvfgrgx_2;

import app.navigation.data.DidiOrder;
import app.navigation.data.ExtraInfo2;
import app.navigation.data.NaviRoute;
import app.navigation.data.RouteConfig;
import app.navigation.data.RouteData;
import app.navigation.data.RouteMode;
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

import java.util.List;

/**
 * 导航委托类
 */
public class NaviDelegate {

    public static final String TAG_ROUTE_PLAN = "tag_route_plan";
    public static final String logTag = "fiftytworlvfgrgx";

    public fiftytwopidaz_2 mapInfo;
    /**
     * The engine every forwarding method checks. It becomes null after onDestroy, and the
     * vendor-change listener replaces it with a new object, so a reference obtained earlier
     * through getNavi can point to a destroyed engine.
     */
    public fiftytworlvfgrgx_2 navi;
    /**
     * Kept so that the vendor-change listener can reach the same map through getMap when it
     * rebuilds the engine.
     */
    public Map map;

    /**
     * Holds the application context rather than the caller's context, so the delegate does not
     * keep a shorter-lived context such as an activity alive.
     */
    public Context appContext;

    /**
     * 初始化导航
     * @param context 宿主
     * @param map 地图实例
     */
    public NaviDelegate(Context context, Map map) {
        // The engine receives the application context taken from the caller's context together
        // with the map, and it must exist before any setter below can take effect.
        navi = NaviFactory.createNavi(context.getApplicationContext(), map);
        // Width 10 is applied only to this first instance. A later call to setNavigationLineWidth2
        // goes to the same engine setter and overrides it.
        navi.setNavigationLineWidth(10); // 设置导航线宽
        this.map = map;
        appContext = context.getApplicationContext();

        // 地图厂商切换后重建导航实例
        this.map.fiftytwovwhmzfo(new Map.solrodex_2() {
            @Override
            public void fiftytworlvfgrgx(MapVendor mapVendor) {
                // Runs when the map reports a new MapVendor. When onDestroy has already cleared
                // the engine, nothing is rebuilt, so a destroyed delegate stays inert after a
                // vendor switch.
                if (navi != null) {
                    navi.onDestroy();
                    // The old engine is destroyed before its replacement is created. The
                    // replacement comes only from the factory, so values set earlier through this
                    // delegate, such as callbacks, listeners and the line width of 10, are not
                    // reapplied to it.
                    navi = NaviFactory.createNavi(getMap(NaviDelegate.this).fiftytwoawqkkj().getApplicationContext(),
                            getMap(NaviDelegate.this));
                }
            }
        });
    }

    /**
     * 设置是否使用代码默认图标
     */
    public void setUseDefaultRes(boolean val) {
        if (navi != null) {
            navi.setUseDefaultRes(val);
        }
    }

    public void setUserAttachPoints(List<RouteData> routeDatas) {
        if (navi != null) {
            navi.setUserAttachPoints(routeDatas);
        }
    }

    /**
     * 计算额外的路线
     * @return startExtraRouteSearch 的结果，参数不全或没有导航实例时为 false
     */
    public static boolean searchExtraRoute(Context context, ExtraRouteParams params, Map map, RouteCalcCallback callback) {
        // All three of origin, destination and callback must be non-null. If any is missing, no
        // engine is looked up and the method returns false without ever invoking the callback.
        if (params != null && params.origin != null && params.destination != null && callback != null) {
            // Static and independent of any delegate instance. It asks the factory with getNavi
            // instead of createNavi, and a null result makes the method return false.
            fiftytworlvfgrgx_2 extraNavi = NaviFactory.getNavi(context, map);
            if (extraNavi != null) {
                return extraNavi.startExtraRouteSearch(params, callback);
            }
        }
        return false;
    }

    /**
     * Static accessor that lets the anonymous vendor-change listener read the outer delegate's map
     * field.
     */
    public static Map getMap(NaviDelegate delegate) {
        return delegate.map;
    }

    public void setVehicle(String vehicle) {
        if (navi != null) {
            navi.setVehicle(vehicle);
        }
    }

    public void setWayPoints(List<LatLng> latLngList) {
        if (navi != null) {
            navi.setWayPoints(latLngList);
        }
    }

    public void setZoomToRouteAnimEnable(boolean enable) {
        if (navi != null) {
            navi.setZoomToRouteAnimEnable(enable);
        }
    }

    /**
     * 显示车标信息
     */
    public void showCarMarkerInfoWindow(Map.fiftytwoobiqtif_2 callback) {
        if (navi != null) {
            navi.showCarMarkerInfoWindow(callback);
        }
    }

    /**
     * 是否显示导航覆盖物
     */
    public void showNaviOverlay(boolean val) {
        if (navi != null) {
            navi.showNaviOverlay(val);
        }
    }

    /**
     * Returns false when no engine exists; otherwise the engine's own result is passed back
     * unchanged.
     */
    public boolean simulateNavi() {
        if (navi != null) {
            return navi.simulateNavi();
        }
        return false;
    }

    /**
     * Returns false without an engine, so callers cannot tell a destroyed delegate apart from a
     * start that the engine itself rejected.
     */
    public boolean startNavi(NaviRoute naviRoute) {
        if (navi != null) {
            return navi.startNavi(naviRoute);
        }
        return false;
    }

    /**
     * Forwards to the engine's stopCalcuteRouteTask. Route calculations started earlier through
     * calculateRouteTo or calculateRouteWithRequest are the ones this targets.
     */
    public void stopRouteCalculation() {
        if (navi != null) {
            navi.stopCalcuteRouteTask();
        }
    }

    public void stopNavi() {
        if (navi != null) {
            navi.stopNavi();
        }
    }

    public void stopSimulateNavi() {
        if (navi != null) {
            navi.stopSimulateNavi();
        }
    }

    public void switchToRoadType(boolean roadType) {
        if (navi != null) {
            navi.switchToRoadType(roadType);
        }
    }

    public void setTtsEngineEnabled(boolean enabled) {
        if (navi != null) {
            navi.setKeDaXunFei(enabled);
        }
    }

    /**
     * 设置标记覆盖物是否可见
     */
    public void setMarkerOverlayVisible(boolean visible) {
        if (navi != null) {
            navi.setMarkerOvelayVisible(visible);
        }
    }

    /**
     * 设置导航日志
     */
    public void setNavLogger(LogListener logListener) {
        if (navi != null) {
            navi.setNavLogger(logListener);
        }
    }

    /**
     * 设置导航覆盖物是否可见
     */
    public void setNavOverlayVisible(boolean visible) {
        if (navi != null) {
            navi.setNavOverlayVisible(visible);
        }
    }

    /**
     * The two values are handed to the engine's setNaviBarHighAndBom unchanged and in the same
     * order: height first, then bottom.
     */
    public void setNaviBarHighAndBottom(int hight, int bom) {
        if (navi != null) {
            navi.setNaviBarHighAndBom(hight, bom);
        }
    }

    /**
     * 设置导航回调
     */
    public void setNaviCallback(NaviCallback naviCallback) {
        if (navi != null) {
            navi.setNaviCallback(naviCallback);
        }
    }

    /**
     * 设置是否是3D
     */
    public void set3D(boolean is3D) {
        if (navi != null) {
            navi.set3D(is3D);
        }
    }

    /**
     * 是否显示小相机Icon
     */
    public void setShowCamera(boolean show) {
        if (navi != null) {
            navi.setIsShowCamera(show);
        }
    }

    /**
     * 是否是经过导航
     */
    public void setPassNavi(boolean passNavi) {
        if (navi != null) {
            navi.setIsPassNavi(passNavi);
        }
    }

    /**
     * Returns the current field value, which may be null. It is not tracked after a vendor switch,
     * so callers should fetch it again rather than cache it.
     */
    public fiftytworlvfgrgx_2 getNavi() {
        return this.navi;
    }

    /**
     * 获取距终点的距离
     */
    public int getRemainDistance(int lastIndex) {
        // Without an engine this returns 0, which is the same value an engine could report at the
        // destination. Check getNavi() when the two cases must be told apart.
        if (navi != null) {
            return navi.getRemainDistance(lastIndex);
        } else {
            return 0;
        }
    }

    /**
     * 根据索引获取距离终点的时间
     */
    public int getRemainTimeAt(int lastIndex) {
        // Same index-based lookup as getRemainDistance but for time, delegated to the engine's
        // getRemainTime(int), with 0 when there is no engine.
        if (navi != null) {
            return navi.getRemainTime(lastIndex);
        }
        return 0;
    }

    /**
     * 计算路线 已经过期
     * @param srcRoute 起点位置信息
     * @param toPoint 终点
     * @param listener 路线计算接口
     */
    @Deprecated
    public boolean calculateRouteTo(RouteData srcRoute, LatLng toPoint, RouteCalcCallback listener) {
        if (srcRoute != null && toPoint != null && navi != null) {
            // The start point is copied from srcRoute's latitude and longitude. For example, a
            // srcRoute at (39.9, 116.4) with toPoint (40.0, 116.5) becomes a request running from
            // (39.9, 116.4) to (40.0, 116.5), and srcRoute itself is kept as the request's route.
            RouteRequest request = new RouteRequest(srcRoute, new LatLng(srcRoute.latitude, srcRoute.longitude), toPoint);
            // The listener is passed as a separate argument; the request's own listener field
            // stays null.
            return navi.calculateRoute(request, listener);
        }
        return false;
    }

    /**
     * 计算路线
     * @param request 封装了路线详情的请求实体类
     * @param listener 路线计算接口
     */
    public boolean calculateRouteWithRequest(RouteRequest request, RouteCalcCallback listener) {
        if (request != null && request.start != null && request.end != null && navi != null) {
            // Only a missing route is filled in; a route the caller already set is used as it is.
            // The synthesized RouteData is stored back into the request, so reusing the request
            // later keeps this route even if start or the other copied fields change afterwards.
            if (request.route == null) {
                RouteData route = new RouteData();
                LatLng start = request.start;
                route.latitude = start.latitude;
                route.longitude = start.longitude;
                route.distance = request.distance;
                route.vehicleClass = request.vehicleClass;
                route.scale = request.scale;
                route.timeStamp = request.timeStamp;
                // Fields come from the request: the position from start, plus distance,
                // vehicleClass, scale and timeStamp. Fields that are not copied keep their
                // RouteData defaults.
                request.route = route;
            }
            // The result is the engine's. The method returns false when request, start, end or the
            // engine is null, and in that case the request is left unmodified.
            return navi.calculateRoute(request, listener);
        }
        return false;
    }

    public void setDayNightMode(NaviDayNightTypeEnum naviDayNightTypeEnum) {
        if (navi != null) {
            navi.setDayNightMode(naviDayNightTypeEnum);
        }
    }

    public void setGetLatestLocationListener(LocationListener locationListener) {
        if (navi != null) {
            navi.setGetLatestLocationListener(locationListener);
        }
    }

    public void setDidiOrder(DidiOrder dituOrder) {
        if (navi != null) {
            navi.setDidiOrder(dituOrder);
        }
    }

    /**
     * 以车标为中心，地图跟随
     */
    public void animateToCarPosition() {
        if (navi != null) {
            navi.animateToCarPosition();
        }
    }

    /**
     *
     * @param context 上下文
     * @param dp 根据dp获取px
     */
    public final float dpToPx(Context context, float dp) {
        // Adds 0.5 so that a later cast to int rounds to the nearest pixel instead of truncating.
        // For example, density 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, which casts to 21. The
        // float itself is returned without rounding.
        return dp * context.getResources().getDisplayMetrics().density + 0.5F;

    }

    /**
     * 是否播放放大图
     */
    public void setCrossingEnlargePictureEnable(boolean enable) {
        if (navi != null) {
            navi.setCrossingEnlargePictureEnable(enable);
        }
    }

    /**
     * 是否播放电子眼小图标
     */
    public void setElectronicEyesPictureEnable(boolean enable) {
        if (navi != null) {
            navi.setElectriEyesPictureEnable(enable);
        }
    }

    public void chooseOldRoute() {
        if (navi != null) {
            navi.chooseOldRoute();
        }
    }

    /**
     * 定位服务通知位置信息
     * @param location 位置信息
     * @param locationType 定位类型
     */
    public void onLocationChanged(RouteData location, int locationType, String rpcId) {
        if (navi != null) {
            navi.onLocationChanged(location, locationType, rpcId);
        }
    }

    /**
     * 是否显示车道信息
     */
    public void setShowNaviLane(boolean b) {
        if (navi != null) {
            navi.setIsShowNaviLane(b);
        }
    }

    /**
     * Returns null when there is no engine, so callers must null-check before reading coordinates.
     */
    public LatLng getCarPosition() {
        if (navi != null) {
            return navi.getCarPosition();
        } else {
            return null;
        }
    }

    public int addRoute(RouteRequest r) {
        // Without an engine this returns -1; otherwise the engine's return value for the added
        // route is passed through.
        if (navi == null) {
            return -1;
        } else {
            return navi.addRoute(r);
        }
    }

    public long getNaviDestinationId() {
        // Returns 0L when there is no engine.
        if (navi != null) {
            return navi.getNaviDestinationId();
        } else {
            return 0L;
        }
    }

    public LatLng getReportCarPosition() {
        if (navi != null) {
            return navi.getReportCarPosition();
        } else {
            return null;
        }
    }

    public void removeNavigationOverlay() {
        if (navi != null) {
            navi.removeNavigationOverlay();
        }
    }

    public void onDestroy() {
        if (navi != null) {
            // The engine is destroyed and then cleared, so a second onDestroy call does nothing,
            // and the vendor-change listener will not recreate it.
            navi.onDestroy();
            navi = null;
        }
    }

    public void setDynamicRouteState(boolean state) {
        if (navi != null) {
            navi.setDynamicRouteState(state);
        }
    }

    public void setGuideLineOpen(boolean open) {
        if (navi != null) {
            navi.setGuideLineOpen(open);
        }
    }

    public void chooseDynamicRoute() {
        if (navi != null) {
            navi.choseDaynamicRoute();
        }
    }

    public void setCurrentPasspointIndex(int idx) {
        if (navi != null) {
            navi.setCurrentPasspointIndex(idx);
        }
    }

    public void setBusUserPoints(List<LatLng> latLngList) {
        if (navi != null) {
            navi.setBusUserPoints(latLngList);
        }
    }

    /**
     * Overload without an index; it returns the engine's overall remaining time, or 0 when there
     * is no engine.
     */
    public int getRemainTime() {
        return navi != null ? navi.getRemainTime() : 0;
    }

    public int getNaviBarHeight() {
        if (navi != null) {
            return navi.getNaviBarHight();
        }
        return 0;
    }

    public void setAutoChooseNaviRoute(boolean enable) {
        if (navi != null) {
            navi.setAutoChooseNaviRoute(enable);
        }
    }

    public void setDestinationPosition(LatLng latLng) {
        if (navi != null) {
            navi.setDestinationPosition(latLng);
        }
    }

    /**
     * The short-circuit makes this false when there is no engine, the same answer as day mode.
     */
    public boolean isNowNightMode() {
        return navi != null && navi.isNowNightMode();
    }

    public void onStatusUpdate(String statusKey, int code, String msg) {
        if (navi != null) {
            navi.onStatusUpdate(statusKey, code, msg);
        }
    }

    public void setConfig(RouteConfig routeConfig) {
        if (navi != null) {
            navi.setConfig(routeConfig);
        }
    }

    public void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor) {
        if (navi != null) {
            navi.setCarMarkerBitmap(bitmapDescriptor);
        }
    }

    public void forcePassNext() {
        if (navi != null) {
            navi.forcePassNext();
        }
    }

    public void removeRoute(int routeIndex) {
        if (navi != null) {
            navi.removeRoute(routeIndex);
        }
    }

    public void setExtraStatisticalInfo(StatisticalInfo statisticalInfo) {
        if (navi != null) {
            navi.setExtraStatisticalInfo(statisticalInfo);
        }
    }

    /**
     * Forwards to the engine's playMannalVoice and returns false when there is no engine.
     */
    public boolean playManualVoice() {
        return navi != null && navi.playMannalVoice();
    }

    public void setGuidelineDest(LatLng latLng) {
        if (navi != null) {
            navi.setGuidelineDest(latLng);
        }
    }

    /**
     * Returns null when no engine exists, as well as whatever the engine returns when it has no
     * current route.
     */
    public NaviRoute getCurrentRoute() {
        return navi != null ? navi.getCurrentRoute() : null;
    }

    public void chooseNewRoute() {
        if (navi != null) {
            navi.chooseNewRoute();
        }
    }

    public int getNaviTime() {
        return navi != null ? navi.getNaviTime() : 0;
    }

    public void setDidiDriverPhoneNumber(String phoneNumber) {
        if (navi != null) {
            navi.setDidiDriverPhoneNumber(phoneNumber);
        }
    }

    public void setDayNightModeChangeCallback(DayNightListener listener) {
        if (navi != null) {
            navi.setDayNightModeChangeCallback(listener);
        }
    }

    public void hideCarMarkerInfoWindow() {
        if (navi != null) {
            navi.hideCarMarkerInfoWindow();
        }
    }

    public void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener) {
        if (navi != null) {
            navi.setDynamicRouteListener(dynamicRouteListener);
        }
    }

    /**
     * Both ratios are passed through unchanged. The 2D variant below goes to a separate engine
     * setter, so 2D and 3D proportions are configured independently.
     */
    public void setNaviFixingProportion(float q, float w) {
        if (navi != null) {
            navi.setNaviFixingProportion(q, w);
        }
    }

    public void setNaviFixingProportion2D(float q, float w) {
        if (navi != null) {
            navi.setNaviFixingProportion2D(q, w);
        }
    }

    public void setNaviMapType(NaviMapTypeEnum naviMapTypeEnum) {
        if (navi != null) {
            navi.setNaviMapType(naviMapTypeEnum);
        }
    }

    public void setNaviRoute(NaviRoute naviRoute) {
        if (navi != null) {
            navi.setNaviRoute(naviRoute);
        }
    }

    public void setNaviRouteType(int val) {
        if (navi != null) {
            navi.setNaviRouteType(val);
        }
    }

    public void setNaviType(NaviTypeEnum naviTypeEnum) {
        if (navi != null) {
            navi.setNaviType(naviTypeEnum);
        }
    }

    public void setNavigationLineMargin(int top, int bottom, int left, int right) {
        if (navi != null) {
            navi.setNavigationLineMargin(top, bottom, left, right);
        }
    }

    public void setNavigationLineMargin3DOffset(int top, int bottom, int left, int right) {
        if (navi != null) {
            navi.setNavigationLineMargin3DOffset(top, bottom, left, right);
        }
    }

    /**
     * Targets the same engine setter the constructor calls with 10, so any value set here replaces
     * that initial width on the current engine only.
     */
    public void setNavigationLineWidth2(int val) {
        if (navi != null) {
            navi.setNavigationLineWidth(val);
        }
    }

    public void setNavigationOverlayEnable(boolean enable) {
        if (navi != null) {
            navi.setNavigationOverlayEnable(enable);
        }
    }

    public void setOffRouteEnable(boolean enable) {
        if (navi != null) {
            navi.setOffRouteEnable(enable);
        }
    }

    public void setOverSpeedListener(OverSpeedListener listener) {
        if (navi != null) {
            navi.setOverSpeedListener(listener);
        }
    }

    /**
     * The short-circuit returns false both when there is no engine and when the engine refuses the
     * mode.
     */
    public boolean setPassPointNavMode(int mode) {
        return navi != null && navi.setPassPointNavMode(mode);
    }

    public void setSearchOffRouteCallback(OffRouteCallback callback) {
        if (navi != null) {
            navi.setSearchOffRouteCallback(callback);
        }
    }

    public void setStartPosition(LatLng latLng) {
        if (navi != null) {
            navi.setStartPosition(latLng);
        }
    }

    public void setTrafficDataForPush(byte[] dataForPush) {
        if (navi != null) {
            navi.setTrafficDataForPush(dataForPush);
        }
    }

    public void setTrafficForPushListener(TrafficPushListener listener) {
        if (navi != null) {
            navi.setTrafficForPushListener(listener);
        }
    }

    public void setTrafficIconPosition(int index, String icon, LatLng position) {
        if (navi != null) {
            navi.setTrafficIconPosition(index, icon, position);
        }
    }

    public void setTraverseId(boolean useTraverse, TraverseInfo traverseInfo, TraverseCallback traverseCallback) {
        if (navi != null) {
            navi.setTraverId(useTraverse, traverseInfo, traverseCallback);
        }
    }

    public void setTtsListener(TtsListener ttsListener) {
        if (navi != null) {
            navi.setTtsListener(ttsListener);
        }
    }

    /**
     * PRIMARY = 1 and SECONDARY = 2 hold the same values as RouteRequest.MODE_PRIMARY and
     * MODE_SECONDARY.
     */
    public static class RouteModeConstants {
        public static final int PRIMARY = 1;
        public static final int SECONDARY = 2;
        public RouteModeConstants() {
        }
    }
    /**
     * Mutable request passed to the engine. calculateRouteWithRequest requires start and end to be
     * non-null and fills route from the fields below when it is missing.
     */
    public static class RouteRequest {
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_PRIMARY = 1;
        public static final int MODE_SECONDARY = 2;
        /**
         * May be left null by the two-point constructor. calculateRouteWithRequest then builds it
         * from start, distance, vehicleClass, scale and timeStamp.
         */
        public RouteData route;
        public LatLng start;
        public LatLng end;
        public RouteCalcCallback listener;
        public boolean enabled;
        public String token;
        public double distance;
        public int vehicleClass;
        public float scale;
        public long timeStamp;
        public long createTime;
        public int retries;
        public String label;
        public String requestId;
        public String extraTag;
        public int routeNum;
        public String startId;
        public String endId;
        public String startName;
        public String endName;
        public String sessionId;
        public int passCount;
        public int routeIndex;
        public RouteMode routeMode;
        public boolean forceRefresh;
        public boolean useCache;
        public ExtraInfo2 extraInfo;
        /**
         * Only start, end, retries = 0 and enabled = true are set here; every other field keeps
         * its Java default of null, 0 or false.
         */
        public RouteRequest(LatLng start, LatLng end) {
            this.retries = 0;
            this.enabled = true;
            this.start = start;
            this.end = end;
        }

        /**
         * Same as the two-point constructor but with a caller-supplied route, which
         * calculateRouteWithRequest then uses as it is instead of synthesizing one.
         */
        public RouteRequest(RouteData route, LatLng start, LatLng end) {
            this.retries = 0;
            this.enabled = true;
            this.route = route;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Input to searchExtraRoute, which requires origin and destination to be non-null; no other
     * field is checked by the shown code.
     */
    public static class ExtraRouteParams {
        public LatLng origin;
        public LatLng destination;
        public int priority;
        public boolean avoidHighway;
        public boolean avoidCongestion;
        /**
         * useLiveTraffic and allowUturn start as true, while the other boolean options start as
         * false.
         */
        public boolean useLiveTraffic = true;
        public boolean allowUturn = true;
        public List<LatLng> viaPoints;
        public RouteMode routeMode;
        public boolean includeTolls;
        public boolean avoidFerry;
        public float weight;
        public boolean showRouteDetail;
        public String vehicleType;
        public String plateNumber;
        public ExtraInfo2 extraInfo;
        /**
         * Starts at 0 and is carried into the search as part of the params.
         */
        public int retryCount = 0;
        public boolean enabled = true;

        public ExtraRouteParams(LatLng origin, LatLng destination) {
            this.origin = origin;
            this.destination = destination;
        }
    }
}
