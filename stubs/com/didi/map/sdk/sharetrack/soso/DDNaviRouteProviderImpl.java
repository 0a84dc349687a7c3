// Stand-in for the maker's share-track SDK route provider (routes come from the maker's server):
// keeps the last request; answers no route, no distance and no TTS text.
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import app.navigation2.NaviRouteProvider;
import routing.RouteDistanceCallback;

public class DDNaviRouteProviderImpl implements NaviRouteProvider {

    private final Context context;
    private volatile NaviRouteRequest lastRequest;

    public DDNaviRouteProviderImpl(Context context) {
        this.context = context;
    }

    public NaviRouteRequest getLastRequest() {
        return lastRequest;
    }

    @Override
    public void reqestNaviRoute(NaviRouteRequest request) {
        lastRequest = request;
    }

    @Override
    public void requestNaviRouteDistance(NaviRouteRequest request, RouteDistanceCallback callback) {
        lastRequest = request;
    }

    @Override
    public String getNavigationTTS() {
        return "";
    }
}
