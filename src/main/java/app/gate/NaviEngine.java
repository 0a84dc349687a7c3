/*
 * Declares the operations a navigation engine implementation must provide, and has no behaviour of
 * its own. Most queries take a long route id and return per-route data such as names, ETAs, links,
 * segments or extras. Setters register listeners and callbacks (match, guidance, TTS, over-speed,
 * status, route) and switch features on or off. Other methods pass location fixes, raw bytes,
 * pushed strings and event codes to the implementation. startNavi, stopNavi, resetNavi and
 * onDestroy are declared, but the interface fixes no call order; that is left to implementations.
 */
package app.gate;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alert.RouteAlert;
import app.base.DidiOrder;
import app.base.GuidanceListener;
import app.base.LocationFix;
import app.base.NavigationListener;
import app.base.OverSpeedListener;
import app.base.RouteDetail;
import app.base.TtsListener;
import callback.RouteCallback;
import extra.RouteExtra;
import flag.NaviFlag;
import match.MatchListener;
import match.MatchedRouteInfo;
import navmodel.RouteModel;
import route.RouteData;
import traffic.TrafficInfo;

import com.didi.hawiinav.core.engine.car.CarEngineConfig;
import com.didi.hawiinav.core.enlarge.EnlargeCache;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.NavJsonPayload;
import com.didi.navi.outer.json.RouteDownloadInfo;
import com.didi.navi.outer.json.RouteDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 导航引擎接口。
 */
public interface NaviEngine {
    void setCurrentRouteId(long routeId);

    void setMultiRouteEnabled(boolean enabled);

    /**
     * Returns boxed Long values, so callers comparing two ids should use equals or unbox first,
     * because == on Long compares references outside the small cached range; getAllRouteIds has
     * the same return type.
     */
    List<Long> getRouteIds();

    void sendNaviEvent(int eventType, String eventData, int eventArg);

    void setMatchListener(MatchListener listener);

    void setNaviMode(int naviMode);

    void setDownloadedRoutes(List<RouteDownloadInfo> routeDownloadInfos);

    void updateRouteInfo(RouteDownloadInfo routeDownloadInfo, long routeId);

    /**
     * Declared with the concrete HashMap type, so implementations must return a HashMap or a
     * subclass of it; keys are boxed Long, while getRouteExtra looks up a single entry by a
     * primitive long.
     */
    HashMap<Long, RouteExtra> getRouteExtras();

    String decodeRouteData(byte[] data, long routeId);

    void setNaviRoute(NaviRoute route, boolean refresh);

    RouteData getMainRoute();

    void setRouteTypes(int[] types);

    void setStatusCallback(NaviStatusCallback callback);

    void setRouteCallback(RouteCallback callback);

    void SwitchToRoadType(int index, int value);

    NaviRoute getNaviRoute(long routeId);

    void arriveDestination();

    int getRouteStatus(long routeId);

    long getCurrentRouteId();

    void closeCurrentMJO();

    void setRouteWithIndex(RouteData routeData, int index);

    List<NaviRoute> getNaviRoutes();

    void setCurrentRoute(RouteData routeData);

    void setGuideMode(int guideMode);

    List<RouteModel.RouteLink> getRouteLinks(long routeId);

    String getRouteName(long routeId);

    void resetRouteState();

    void setCarEngineConfig(CarEngineConfig config);

    void setRouteTags(long routeId, List<RouteTagKey> tagKeys);

    int getRouteIndex(long routeId);

    List<RouteModel.RouteSegment> getRouteSegments(long routeId);

    void resetNavi();

    boolean checkCanUseFastDownloadResource(RouteData routeData, boolean checkBridge, int index);

    String getRouteTitle(long routeId);

    @Nullable
    EnlargeCache.Entry findEnlargeEntry(@NonNull String key, boolean preload);

    boolean isRouteValid(long routeId);

    String getRouteDescription(long routeId);

    RouteModel.RouteSummary getCurrentRouteSummary();

    /**
     * Returns void, so any result can only come back through the caller-allocated int array; the
     * caller must size it for whatever the implementation writes.
     */
    void updateMatchedPosition(LatLng start, LatLng end, int index, double distance, int[] result);

    RouteModel.RouteLabel getRouteLabel(long routeId);

    void setRouteTag(String tag);

    RouteModel.RouteSummary getLastRouteSummary();

    void setSoundEnabled(boolean enabled);

    void setGuidanceListener(GuidanceListener listener);

    int getSegmentIndex(long routeId, int position);

    boolean isGpsSuspend();

    RouteModel.AreaQueryResult queryArea(LatLng first, LatLng second, LatLng third, LatLng fourth);

    void setTrafficEnabled(boolean enabled);

    RouteModel.RouteState getRouteState();

    void setNaviRunning(boolean running);

    void setRouteVisibility(long routeId, boolean visible, boolean animate);

    int getDistance(LatLng from, LatLng to);

    void setMainRouteColor(int color);

    void setTrafficEventPoints(long routeId, List<TrafficEventRoutePoint> points);

    void setTrafficExtraInfo(List<NavJsonPayload.PayloadItem> payloadItems);

    void clearRoutes();

    void setRerouteEnabled(boolean enabled);

    long getNaviStartTime();

    String getRouteExtraJson(long routeId);

    void onEventData(int event, Object data);

    int getRouteCount();

    String getOriginalRouteId(long routeId);

    /**
     * Takes an int id, unlike the long ids used by most other methods, so a caller holding a long
     * must narrow it with an explicit cast.
     */
    int getMainRouteIndex(int mainRouteId);

    int getRouteEta(long routeId);

    void refreshRoutes();

    RGGPSPoint_t getMatchedGpsPoint(long routeId);

    void setVoiceData(String data);

    String getRouteSessionId();

    long getLastRouteId();

    /**
     * Despite the get prefix it returns void, so data can only flow back through the int[]
     * argument or by changing the passed LatLng objects, whose latitude and longitude fields can
     * be assigned directly, as LatLngEvaluator does.
     */
    void getGPSStatus(int index, double speed, LatLng point, int heading, double speed2, LatLng pos, int[] extraData);

    void clearTrafficEvents();

    List<LatLng> getRoutePoints();

    boolean isNaviRunning();

    long getNaviElapsedTime();

    List<Long> getAllRouteIds();

    Context getContext();

    RouteData getCurrentRoute();

    MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int index);

    String getNaviContext();

    long getNaviDestinationId();

    NaviFlag getNaviFlag();

    int getRecentlyPassedIndex();

    @Nullable
    TrafficInfo getRemainTrafficInfo(int index);

    RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    boolean isOffRoute();

    /**
     * Returns an int and also takes two int arrays that an implementation can write into; the
     * caller allocates both arrays and reads them after the call.
     */
    int fillRouteTypes(long routeId, int index, int[] outRouteIds, int[] outTypes);

    /**
     * Counterpart of removeRouteListener; the interface does not say whether adding the same
     * listener twice registers it twice.
     */
    void addRouteListener(NavigationListener listener);

    RouteDetail.LinkInfo getQWhiteType(long routeId);

    String getLastErrorMessage();

    int convertIndex(int index);

    int indexOfRoute(RouteData routeData);

    void navPushData(int type, String data);

    /**
     * The offset and length travel with the array so that an implementation can read a slice of
     * it; callers should keep offset + length within data.length.
     */
    void onRawData(byte[] data, int type, int offset, int length);

    void onDestroy();

    void onLocationChanged(LocationFix location, int status, String provider);

    int getRemainDistance(long routeId);

    boolean playMannalVoice();

    long getLastDisplayRouteId(long routeId);

    int getTrafficLightCount(long routeId);

    String getDebugInfo();

    void sendActionToNG(int action);

    void setCrossingEnlargePictureEnable(boolean enable);

    boolean setDayNight(boolean isNight);

    void setDebug(boolean debug);

    void setDefaultRouteDownloader(RouteDownloader downloader);

    void setDidiDriverPhoneNumber(String phoneNumber);

    void setDidiOrder(DidiOrder order);

    void setDynamicRouteState(boolean enabled);

    void setElectriEyesPictureEnable(boolean enable);

    void setKeDaXunFei(boolean enable);

    void setMp3PkgDirName(String dirName);

    void setNGVoicePlayMode(int mode);

    void setNeedIncreasePlayPriority(boolean need);

    void setOverSpeedListener(OverSpeedListener listener);

    void setPassPointNavMode(int mode);

    void setRouteDownloader(RouteDownloader downloader);

    void setSimTickCountCallBack(boolean enable);

    void setTrafficDialogState(long eventId, boolean show);

    void setTtsListener(TtsListener listener);

    void setVoiceAssistantState(int state);

    void simTickCountIncrease();

    void startNavi();

    void stopNavi();

    RouteExtra getRouteExtra(long routeId);

    void setTrafficEventRoutePoints(List<TrafficEventRoutePoint> points);

    void removeRouteListener(NavigationListener listener);

    /**
     * Declared as ArrayList rather than List, which ties every implementation to that concrete
     * type.
     */
    ArrayList<RouteAlert> getRouteAlerts();

    void setExtraParams(String params);

    int findNearestPointIndex(int startIndex, LatLng point);

    RouteData getSimRoute();
}
