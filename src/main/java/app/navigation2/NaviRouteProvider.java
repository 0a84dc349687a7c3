/*
 * Contract for route services: one call requests a navigation route, another reports the route
 * distance through a RouteDistanceCallback, and a third returns navigation voice text, with
 * NaviRouteRequest carrying endpoints, names, city, order and timing.
 */
package app.navigation2;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import routing.RouteDistanceCallback;

public interface NaviRouteProvider {
    void reqestNaviRoute(NaviRouteRequest request);

    /**
     * 请求路线距离
     */
    void requestNaviRouteDistance(NaviRouteRequest request, RouteDistanceCallback callback);


    class NaviRouteRequest {
        public LatLng origin;
        public LatLng destination;
        public String originName;
        public String destinationName;
        public String city;
        public String orderId;
        public OrderInfo orderInfo;
        // 时间戳
        public long timestamp;
        public int routeType;
    }


    String getNavigationTTS();
}
