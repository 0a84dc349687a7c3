/*
 * Implements DriverNaviController on top of fiftytwocwrzus_2 by forwarding each request to p.
 * Every planning method passes start and aim points, optional waypoints or route ids, and a
 * SearchNavigationRouteScene to p.k or p.l. It then turns the RouteCallback reply into the
 * caller's fiftytwojmdzepif_2: the first route plus recommend info on success, an error string
 * otherwise, and fiftytwojmdzepif on cancel. Construction switches off the AppSettings and
 * NaviSettings singletons. Each method that uses p checks it first: planners then return silently,
 * getters return null or 0, and setters drop their input.
 */
package driver.navi;

import app.base.RouteCallbacks;
import app.base.RouteInfo;
import app.base.TrafficPushListener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter.SearchNavigationRouteScene;
import com.didi.nav.sdk.common.navigation.fiftytwocfknkh_2.fiftytwojmdzepif_2;
import com.didi.nav.sdk.common.navigation.fiftytwocwrzus_2;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

import navi.config.NaviConfig;
import navicallback.NaviCallbacks;
import route.MatchedRoute;
import settings.AppSettings;
import navi.config.NaviSettings;
import traffic.TrafficManager;

/**
 * 司机端 Presenter
 *
 */
public class DriverNaviPresenter extends fiftytwocwrzus_2 implements DriverNaviController {

    /**
     * Both constructors hand their arguments to the superclass first and only then call
     * initNaviSettings, so the base object is fully built before the settings are changed.
     */
    public DriverNaviPresenter(@NonNull Context context, @NonNull DidiMap didiMap
            , NaviConfig naviConfig
            , @NonNull NaviCallbacks listener) {
        super(context, didiMap, naviConfig, listener);
        initNaviSettings();
    }

    public DriverNaviPresenter(@NonNull Context context, @NonNull DidiMap didiMap
            , NaviConfig naviConfig) {
        super(context, didiMap, naviConfig);
        initNaviSettings();
    }

    /**
     * Disables both AppSettings and NaviSettings through their shared getInstance objects each
     * time a presenter is built, not through state owned by this presenter.
     */
    private void initNaviSettings() {
        AppSettings.getInstance().setEnabled(false);
        NaviSettings.getInstance().setEnabled(false);
    }

    /**
     * Empties TrafficManager whenever X0 is invoked. planRouteWithParams performs the same clear
     * before it replans.
     */
    @Override
    public void X0() {
        TrafficManager.getInstance().clear();
    }

    @Override
    public void planRoute(@NonNull NaviPoi startNaviPoi, @NonNull NaviPoi aimNaviPoi,
            fiftytwojmdzepif_2 callback) {
        // When p is null the request is dropped and no success, error or cancel call ever reaches
        // the callback, so callers must not wait on it.
        if (p == null) {
            return;
        }
        // Sends no waypoints and uses the CALC_TYPE_SYNC_PASSENGER scene. The anonymous
        // RouteCallback maps p's asynchronous reply onto the caller's callback.
        p.k(startNaviPoi
                , aimNaviPoi
                , null
                , SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER
                , new RouteCallbacks.RouteCallback() {
                    @Override
                    public void onRouteResult(final SearchRouteResultWrapper result) {
                        // Example: a null result leaves err as "" and routeInfoList as null, so
                        // fiftytworlvfgrgx("") is called. A result with zero routes passes its own
                        // error message instead.
                        String err = "";
                        ArrayList<RouteInfo> routeInfoList = null;
                        if (result != null) {
                            routeInfoList = result.getRoutes();
                            err = result.getErrMessage();
                        }
                        // Only the first route is forwarded, together with the result's recommend
                        // info, and any further routes in the list are ignored.
                        if (routeInfoList != null && routeInfoList.size() > 0) {
                            callback.fiftytwogalov(routeInfoList.get(0), result.getRecommendInfo());
                        } else {
                            callback.fiftytworlvfgrgx(err);
                        }
                    }

                    // onFinish does nothing, so the caller learns of completion only through the
                    // result or the cancel path.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.fiftytwojmdzepif();
                        }
                    }
                });
    }

    @Override
    public void planRouteWithParams(@NonNull NaviPoi startNaviPoi, @NonNull NaviPoi aimNaviPoi
            , List<DriverRouteParamReq.fiftytwogalov_2> shapedNaviPois
            , SearchNavigationRouteScene fromScene, fiftytwojmdzepif_2 callback) {
        if (p == null) {
            return;
        }
        // Clearing TrafficManager, the optional n0 call and J5 all run before p.k is issued, so
        // they take effect even if the request is later cancelled.
        TrafficManager.getInstance().clear();
        // n0 runs only when q() is true, tagged passengerChangeDestination. changeDestination uses
        // the tag driverChangeDestination instead.
        if (q()) {
            n0(true, "passengerChangeDestination");
        }
        J5();
        // Unlike planRoute, the caller supplies the scene and waypoint list, and both are passed
        // through unchanged, including a null list.
        p.k(startNaviPoi
                , aimNaviPoi
                , shapedNaviPois
                , fromScene
                , new RouteCallbacks.RouteCallback() {
                    @Override
                    public void onRouteResult(final SearchRouteResultWrapper result) {
                        String err = "";
                        ArrayList<RouteInfo> routeInfoList = null;
                        if (result != null) {
                            routeInfoList = result.getRoutes();
                            err = result.getErrMessage();
                        }
                        if (routeInfoList != null && routeInfoList.size() > 0) {
                            callback.fiftytwogalov(routeInfoList.get(0), result.getRecommendInfo());
                        } else {
                            callback.fiftytworlvfgrgx(err);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.fiftytwojmdzepif();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void planRouteToCurrent(fiftytwojmdzepif_2 callback) {
        if (p == null) {
            return;
        }
        // Start, aim and waypoints are all null here. Only the passenger-sync scene and the
        // callback are supplied, and the reply is handled exactly as in planRoute.
        p.k(null
                , null
                , null
                , SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER
                , new RouteCallbacks.RouteCallback() {
                    @Override
                    public void onRouteResult(final SearchRouteResultWrapper result) {
                        String err = "";
                        ArrayList<RouteInfo> routeInfoList = null;
                        if (result != null) {
                            routeInfoList = result.getRoutes();
                            err = result.getErrMessage();
                        }
                        if (routeInfoList != null && routeInfoList.size() > 0) {
                            callback.fiftytwogalov(routeInfoList.get(0), result.getRecommendInfo());
                        } else {
                            callback.fiftytworlvfgrgx(err);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.fiftytwojmdzepif();
                        }
                    }
                });
    }

    @Override
    public void changeDestination(@NonNull NaviPoi startNaviPoi, @NonNull NaviPoi aimNaviPoi
            , List<DriverRouteParamReq.fiftytwogalov_2> shapedNaviPois
            , fiftytwojmdzepif_2 callback) {
        if (p == null) {
            return;
        }
        // Uses the tag driverChangeDestination. Unlike planRouteWithParams, this path neither
        // clears TrafficManager nor calls J5.
        if (q()) {
            n0(true, "driverChangeDestination");
        }
        // The scene is always CALC_TYPE_DRIVER_CHANGE_DESTINATION, whatever the caller wants, and
        // the waypoints are forwarded as given.
        p.k(startNaviPoi
                , aimNaviPoi
                , shapedNaviPois
                , SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION
                , new RouteCallbacks.RouteCallback() {
                    @Override
                    public void onRouteResult(SearchRouteResultWrapper result) {
                        String err = "";
                        ArrayList<RouteInfo> routeInfoList = null;
                        if (result != null) {
                            routeInfoList = result.getRoutes();
                            err = result.getErrMessage();
                        }
                        if (routeInfoList != null && routeInfoList.size() > 0) {
                            callback.fiftytwogalov(routeInfoList.get(0), result.getRecommendInfo());
                        } else {
                            callback.fiftytworlvfgrgx(err);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.fiftytwojmdzepif();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void planRouteByIds(long naviRouteSrc, long naviRouteDst, String routeKey, final fiftytwojmdzepif_2 callback) {
        if (p == null) {
            return;
        }
        // J5 runs before the request, as it does in planRouteWithParams.
        J5();
        // All point arguments are null. The source id, destination id and routeKey identify the
        // route instead, using the passenger-sync scene.
        p.l(null, null
                , null
                , naviRouteSrc
                , naviRouteDst
                , routeKey
                , SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER
                , new RouteCallbacks.RouteCallback() {
                    @Override
                    public void onRouteResult(SearchRouteResultWrapper results) {
                        String tip = "";
                        ArrayList<RouteInfo> multiRouteInfo = null;
                        if (results != null) {
                            multiRouteInfo = results.getRoutes();
                            tip = results.getErrMessage();
                        }
                        // A non-empty list yields its first route and the recommend info.
                        // Otherwise tip goes to the error method, and tip is "" when results is
                        // null.
                        if (multiRouteInfo != null && multiRouteInfo.size() > 0) {
                            callback.fiftytwogalov(multiRouteInfo.get(0), results.getRecommendInfo());
                        } else {
                            callback.fiftytworlvfgrgx(tip);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.fiftytwojmdzepif();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Returns null when p is null, so callers must null-check the matched route.
     */
    @Override
    public MatchedRoute getMatchedRouteInfo() {
        return p != null ? p.fiftytwosohtsoz() : null;
    }

    /**
     * Returns 0 when p is null, so a 0 may mean either no p or a real 0 from p. The argument is
     * passed to p unchanged, and getRemainingTime follows the same rule.
     */
    @Override
    public int getRemainingDistance(int gpsOrFactor) {
        return p != null ? p.fiftytwopbdbuyee(gpsOrFactor) : 0;
    }

    @Override
    public int getRemainingTime(int gps) {
        return p != null ? p.fiftytwovflkwfogm(gps) : 0;
    }

    @Override
    public List<LatLng> getWayPoints() {
        // Returns null, not an empty list, when p is null.
        return p != null ? p.fiftytwoysqhyzuks() : null;
    }

    @Override
    public void setTrafficDataForPush(byte[] bytes) {
        // Traffic bytes and the push listener are discarded when p is null. Nothing is held back
        // to hand to p later.
        if (p != null) {
            p.a0(bytes);
        }
    }

    @Override
    public void setTrafficForPushListener(TrafficPushListener listener) {
        if (p != null) {
            p.c0(listener);
        }
    }
}
