// Stand-in for the navigation SDK's navigation presenter base (obfuscated name kept). It keeps the
// context, map, config and listener it is built with, and holds in p the route searcher (null
// without a map). The route engine is native and its routes come from the maker's server, so a
// search is only recorded and kept pending: the engine's answer is handed over through
// RouteSearcher.onSearchResult, a cancel (J5 or a newer search) reports onCancel to the pending
// callback. No route is matched or guided here.
package com.didi.nav.sdk.common.navigation;

import android.content.Context;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter.SearchNavigationRouteScene;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.util.ArrayList;
import java.util.List;

import app.base.RouteCallbacks;
import app.base.TrafficPushListener;
import navi.config.NaviConfig;
import navicallback.NaviCallbacks;
import route.MatchedRoute;

public class fiftytwocwrzus_2 implements DiDiNavigationContract.fiftytworlvfgrgx_2 {

    protected final Context context;
    protected final DidiMap didiMap;
    protected final NaviConfig naviConfig;
    protected final NaviCallbacks naviCallbacks;
    protected RouteSearcher p;

    private volatile boolean navigating;
    private volatile String lastStopReason;

    public fiftytwocwrzus_2(Context context, DidiMap didiMap, NaviConfig naviConfig) {
        this(context, didiMap, naviConfig, null);
    }

    public fiftytwocwrzus_2(Context context, DidiMap didiMap, NaviConfig naviConfig, NaviCallbacks listener) {
        this.context = context;
        this.didiMap = didiMap;
        this.naviConfig = naviConfig;
        this.naviCallbacks = listener;
        this.p = didiMap != null ? new RouteSearcher() : null;
    }

    public RouteSearcher getRouteSearcher() {
        return p;
    }

    /** Whether guidance is running (never without the engine). */
    public boolean q() {
        return navigating;
    }

    /** Ends guidance for the given reason. */
    public void n0(boolean stop, String reason) {
        lastStopReason = reason;
        if (stop) {
            navigating = false;
        }
    }

    public String getLastStopReason() {
        return lastStopReason;
    }

    /** Cancels the pending route search. */
    public void J5() {
        if (p != null) {
            p.cancel();
        }
    }

    @Override
    public void X0() {
    }

    /** The route searcher of the presenter; keeps the last request and its pending callback. */
    public static class RouteSearcher {
        private RouteCallbacks.RouteCallback pending;
        private NaviPoi lastStart;
        private NaviPoi lastEnd;
        private SearchNavigationRouteScene lastScene;
        private String lastRouteKey;
        private final List<LatLng> wayPoints = new ArrayList<>();
        private byte[] trafficData;
        private TrafficPushListener trafficPushListener;

        public synchronized void k(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.fiftytwogalov_2> wayPoints,
                                   SearchNavigationRouteScene scene, RouteCallbacks.RouteCallback callback) {
            cancel();
            lastStart = start;
            lastEnd = end;
            lastScene = scene;
            lastRouteKey = null;
            pending = callback;
        }

        public synchronized void l(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.fiftytwogalov_2> wayPoints,
                                   long routeSrc, long routeDst, String routeKey, SearchNavigationRouteScene scene,
                                   RouteCallbacks.RouteCallback callback) {
            k(start, end, wayPoints, scene, callback);
            lastRouteKey = routeKey;
        }

        /** The engine's answer to the pending search: result, then finish. */
        public void onSearchResult(SearchRouteResultWrapper result) {
            RouteCallbacks.RouteCallback callback;
            synchronized (this) {
                callback = pending;
                pending = null;
            }
            if (callback != null) {
                callback.onRouteResult(result);
                callback.onFinish();
            }
        }

        public void cancel() {
            RouteCallbacks.RouteCallback callback;
            synchronized (this) {
                callback = pending;
                pending = null;
            }
            if (callback != null) {
                callback.onCancel();
            }
        }

        public synchronized SearchNavigationRouteScene getLastScene() {
            return lastScene;
        }

        public synchronized String getLastRouteKey() {
            return lastRouteKey;
        }

        /** Matched route: none without the engine. */
        public MatchedRoute fiftytwosohtsoz() {
            return null;
        }

        /** Remaining distance in metres: 0 without guidance. */
        public int fiftytwopbdbuyee(int gpsOrFactor) {
            return 0;
        }

        /** Remaining time: 0 without guidance. */
        public int fiftytwovflkwfogm(int gps) {
            return 0;
        }

        /** Way points of the current route. */
        public List<LatLng> fiftytwoysqhyzuks() {
            return wayPoints;
        }

        public synchronized void a0(byte[] bytes) {
            trafficData = bytes;
        }

        public synchronized byte[] getTrafficData() {
            return trafficData;
        }

        public synchronized void c0(TrafficPushListener listener) {
            trafficPushListener = listener;
        }

        public synchronized TrafficPushListener getTrafficPushListener() {
            return trafficPushListener;
        }
    }
}
