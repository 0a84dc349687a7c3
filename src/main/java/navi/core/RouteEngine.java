/*
 * Declares a route engine with init and release calls around buildRoute, plus getEngineResult
 * returning a RouteGeometry.
 */
package navi.core;

import app.base.LocationFix;
import app.base.RouteGeometry;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface RouteEngine {
    void initEngine();
    /**
     * Fully qualified because the return type lives in the json package, not the model package.
     */
    com.didi.navi.outer.json.fiftytwogalov_2 buildRoute(
            LocationFix anchor,
            LatLng destination,
            List<LatLng> viaPoints,
            TrafficInfo trafficInfo
    );
    void releaseEngine();
    RouteGeometry getEngineResult();
}
