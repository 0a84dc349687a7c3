// Stand-in for the navigation SDK's route-search result: the routes found (best first), the
// server's error message and the recommend info.
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

import app.base.RouteInfo;

public class SearchRouteResultWrapper {

    private final ArrayList<RouteInfo> routes;
    private final String errMessage;
    private final RecommendInfo recommendInfo;

    public SearchRouteResultWrapper(ArrayList<RouteInfo> routes, String errMessage, RecommendInfo recommendInfo) {
        this.routes = routes;
        this.errMessage = errMessage;
        this.recommendInfo = recommendInfo;
    }

    public ArrayList<RouteInfo> getRoutes() {
        return routes;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public RecommendInfo getRecommendInfo() {
        return recommendInfo;
    }
}
