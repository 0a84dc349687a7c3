/*
 * Wraps one Route behind the RouteInfo interface, mostly by forwarding route fields and getters,
 * with most methods returning a fallback such as null, 0, -1 or an empty string when route is
 * null. Once attachGeometry stores a non-null RouteProxy, getRoutePoints and getWayPoints delegate
 * to it unless the check on NavConfig.proxyKey is true. Traffic segments come from the route's
 * CountdownManager, wrapped in RouteSegmentAdapter, which substitutes defaults when a countdown is
 * missing. The extras map carries caller-supplied key/value data through putExtra and getExtra,
 * independent of the route.
 */
package app.gate;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.RouteInfo;
import app.base.RouteProxy;
import app.base.RouteSegments;
import app.config.NavConfig;
import app.model.RouteNotice;
import app.model.TrafficSection;
import n3.CountdownManager;
import app.route.PassPlace;
import app.route.Route;
import app.traffic.RouteAlert;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对外暴露的路线
 */
public class NavigationPlanDescriptor implements RouteInfo {

    /**
     * Fixed at construction and may be null; most getters check it before reading any field.
     */
    public final Route route;

    public RouteStrategy strategy;

    /**
     * Set only through setRouteId and returned by getRouteName, whereas getRouteId reads the id
     * from route instead.
     */
    public String routeId;

    /**
     * Filled by putExtra and read by getExtra; a plain HashMap, so putting an existing key
     * replaces its value and a missing key reads as null.
     */
    public Map<String, Object> extras = new HashMap<>();

    /**
     * Null until attachGeometry runs; besides driving isHighway, a non-null proxy lets
     * getRoutePoints and getWayPoints bypass the route's own data.
     */
    public RouteProxy proxy = null;

    public NavigationPlanDescriptor(Route route) {
        this.route = route;
    }

    @Override
    public boolean isHighway() {
        // The result depends only on whether a proxy has been attached, not on any route
        // attribute.
        return proxy != null;
    }

    public void setStrategy(RouteStrategy strategy) {
        this.strategy = strategy;
    }

    public void setRouteId(String id) {
        this.routeId = id;
    }

    @Override
    public RouteSegments.ColorSegment getTrafficSegment() {
        if (this.route == null) {
            return null;
        }
        // A new adapter is built on each call around the manager's default countdown; the adapter
        // copes with a null countdown by returning defaults.
        return new RouteSegmentAdapter(route.getCountdownManager().getDefaultCountdown());
    }

    @Override
    public int getLaneCount() {
        if (this.route == null) {
            return 0;
        }
        return route.laneCount;
    }

    @Override
    public LineStatus getLineStatus() {
        return route.getLineStatus();
    }

    @Override
    public String getRouteName() {
        return routeId;
    }

    @Override
    public int getEventAt(int index) {
        throw new RuntimeException();
    }

    @Override
    public void attachGeometry(RouteProxy routeProxy) {
        // The logged flag is true when the incoming proxy is null; passing null clears any earlier
        // proxy, so the two proxy-aware getters fall back to the route again.
        HWLog.fiftytwovtnxfl("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (routeProxy == null));
        this.proxy = routeProxy;
    }

    public RouteStrategy getStrategy() {
        return strategy;
    }

    /**
     * Forwards each ColorSegment query to the wrapped countdown; with no countdown, isInvalid
     * answers false and the three int getters answer -1.
     */
    public static class RouteSegmentAdapter implements RouteSegments.ColorSegment {

        public CountdownManager.Countdown adapted;

        public RouteSegmentAdapter(CountdownManager.Countdown adapted) {
            this.adapted = adapted;
        }

        @Override
        public boolean isInvalid() {
            if (adapted != null) {
                return adapted.isInvalid();
            }
            return false;
        }

        @Override
        public int getEndValue() {
            if (adapted != null) {
                return adapted.getEndValue();
            }
            return -1;
        }

        @Override
        public int getStartValue() {
            if (adapted != null) {
                return adapted.getStartValue();
            }
            return -1;
        }

        @Override
        public int getColorIndex() {
            if (adapted != null) {
                return adapted.getColorIndex();
            }
            return -1;
        }

    }

    // 排除 (0,0) 坐标
    public final boolean isValidLatLng(LatLng latLng) {
        // Returns true unless both coordinates lie within 0.001 of zero; for example (0.0005,
        // 116.3) passes while (0.0005, -0.0002) is rejected. The argument is dereferenced
        // directly, so callers must pass a non-null value, as getCurrentPoint does.
        return !(Math.abs(latLng.latitude - 0.0) < 0.001) || !(Math.abs(latLng.longitude - 0.0) < 0.001);
    }

    @Override
    public String getRouteDescription() {
        if (this.route == null) {
            return null;
        }
        return this.route.routeDescription;
    }

    @Override
    public ArrayList<LatLng> getShapePoints() {
        if (this.route == null) {
            return null;
        }
        return this.route.getShapePoints();
    }

    @Override
    public int getTrafficLightCount() {
        if (this.route == null) {
            return -1;
        }
        return this.route.getPassedWayPointIndex();
    }

    public String getKeyRoadName() {
        if (this.route == null) {
            HWLog.fiftytwovtnxfl("navsdk", "keyRoadName route==null");
            // Unlike the neighbouring getters, a missing route yields an empty string rather than
            // null, and the case is logged.
            return "";
        }
        return this.route.getKeyRoadName();
    }

    @Override
    public String getNextRoadName() {
        return null;
    }

    @Override
    public String getRouteNote() {
        if (this.route == null) {
            return null;
        }
        return this.route.getRouteNote();
    }

    @Override
    public boolean isRerouting() {
        return false;
    }

    @Override
    public LatLng getOrigin() {
        if (this.route == null || this.route.getStartNode() == null) {
            return null;
        }
        // Builds a new LatLng from the start node's position, so the returned object is distinct
        // from the node's own; a missing route or start node gives null.
        return new LatLng(this.route.getStartNode().position);
    }

    @Override
    public ArrayList<TrafficSection> getCongestionSections() {
        if (this.route == null) {
            return null;
        }
        return this.route.congestionSections;
    }

    @Override
    public boolean isRecommended() {
        if (this.route == null) {
            return false;
        }
        return this.route.recommended;
    }

    @Override
    public int getTollCount() {
        if (this.route == null) {
            return 0;
        }
        return this.route.tollCount;
    }

    @Override
    public int getSegmentCount() {
        if (this.route == null) {
            return 0;
        }
        return this.route.segmentCount;
    }

    @Override
    public String getTrafficText() {
        return "";
    }

    /**
     * Differs from getDistance only for a missing route: this returns -1, while getDistance logs
     * and returns 0.
     */
    public long getDistanceOrDefault() {
        if (route == null) {
            return -1;
        }
        return getDistance();
    }

    /**
     * Any exception from Integer.valueOf, such as for null, "" or "12.5", yields def; for example
     * parseIntOrDefault("abc", 0) returns 0.
     */
    public final int parseIntOrDefault(String text, int def) {
        try {
            return Integer.valueOf(text);
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public List<String> getWarningTexts() {
        throw new RuntimeException();
    }

    @Override
    public ArrayList<TrafficSection> getJamSections() {
        if (this.route == null) {
            return null;
        }
        return this.route.jamSections;
    }

    @Override
    public List<RouteSectionWithName> getNamedSections() {
        if (this.route == null) {
            return null;
        }
        return this.route.namedSections;
    }

    @Override
    public LatLng getDestination() {
        if (this.route == null) {
            return null;
        }
        if (this.route.destination != null) {
            return new LatLng(this.route.destination);
        }
        return null;
    }

    @Override
    public long getUpdateTimestamp() {
        if (this.route != null) {
            return this.route.updateTimestamp;
        }
        return 0;
    }

    @Override
    @Nullable
    public RouteNotice getRouteNotice() {
        return this.route != null ? this.route.routeNotice : null;
    }

    @Override
    public boolean isNavigable() {
        return false;
    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public int getIndex() {
        throw new RuntimeException();
    }

    @Override
    @Nullable
    public FutureTrafficDescriptor getFutureTraffic() {
        // A descriptor is produced only when toast and tag are both non-empty and a position
        // exists; when the route exists but one of these fails, the three values are logged before
        // returning null.
        if (this.route == null || TextUtils.isEmpty(this.route.futureTrafficToast) || TextUtils.isEmpty(this.route.futureTrafficTag) || this.route.futureTrafficPosition == null) {
            if (this.route != null) {
                HWLog.fiftytwovtnxfl("hw", "NavigationPlanDescriptor trafficTag failed:" + this.route.futureTrafficToast + " tag:" + this.route.futureTrafficTag + " pos:" + (this.route.futureTrafficPosition == null));
            }
            return null;
        }
        FutureTrafficDescriptor descriptor = new FutureTrafficDescriptor();
        // The raw toast is kept as is unless the placeholder substitution below applies.
        descriptor.toastInfo = this.route.futureTrafficToast;

        // Substitution happens only for tag "0" or "1" and only when the toast contains the
        // placeholder. The expected time is read as a number of seconds added to the current
        // clock, so "1800" at 14:10 gives "14:40"; an unparsable value counts as 0 and gives the
        // current time.
        if (("0".equals(this.route.futureTrafficTag) || "1".equals(this.route.futureTrafficTag)) && this.route.futureTrafficToast.contains("<future_traffic_tag_expect_time>")) {
            int time = parseIntOrDefault(this.route.futureTrafficExpectTime, 0);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, time);
            // Formatted with the default locale and time zone, and every occurrence of the
            // placeholder is replaced with the result.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String destTime = format.format(calendar.getTime());
            descriptor.toastInfo = descriptor.toastInfo.replace("<future_traffic_tag_expect_time>", destTime);
        }

        descriptor.tagPosition = this.route.futureTrafficPosition;
        descriptor.tagValue = this.route.futureTrafficTag;
        HWLog.fiftytwovtnxfl("hw", "trafficTag " + descriptor.toString());
        return descriptor;
    }

    @Nullable
    @Override
    public List<ClickBlockBubbleParam> getBubbleParams() {
        return route.bubbleParams;
    }

    @Override
    public int getRouteLevel() {
        if (this.route == null) {
            return 0;
        }
        return this.route.getRouteLevel();
    }

    @Override
    public ArrayList<Integer> getColorIndexes() {
        return route.colorIndexes;
    }

    @Override
    public String getRouteSummary() {
        if (this.route == null) {
            // The fallback is the string "0", not null, unlike the other string getters.
            return "0";
        }
        return this.route.summary;
    }

    @Override
    @Nullable
    public List<RouteIntersectionInfo> getIntersections() {
        return route.intersections;
    }

    @Override
    public long getCreatedAt() {
        return NativeRouteHandle.getHandle(new NativeRouteHandle(route.getNativeRoute().getPointer()));
    }

    public int getPointIndex() {
        if (this.route == null) {
            return -1;
        }
        return this.route.getPointIndex();
    }

    @Override
    public LatLng getViaPoint() {
        if (this.route == null || this.route.getViaNode() == null) {
            return null;
        }
        return new LatLng(this.route.getViaNode().position);
    }

    @Override
    public RouteSegments.ColorSegment getSegmentAt(int index) {
        if (this.route == null) {
            return null;
        }
        CountdownManager cdm = route.getCountdownManager();
        // The index is passed through unchecked; whatever countdown the manager returns, including
        // null, is wrapped, so out-of-range handling rests on getCountdown and the adapter's
        // defaults.
        CountdownManager.Countdown countdown = cdm.getCountdown(index);

        return new RouteSegmentAdapter(countdown);
    }

    @Override
    public String getAvoidEventId() {
        if (this.route == null) {
            return null;
        }
        return this.route.getAvoidEventId();
    }

    @Override
    public long getDistance() {
        if (this.route == null) {
            HWLog.fiftytwovtnxfl("navsdk", "getDistance route==null");
            return 0;
        }
        HWLog.fiftytwovtnxfl("navsdk", "getDistance:" + this.route.distance);
        return this.route.distance;
    }

    @Override
    public byte[] getExtendData() {
        if (this.route == null) {
            return null;
        }
        return this.route.extendData;
    }

    @Override
    public String getRouteId() {
        if (this.route == null) {
            return null;
        }
        return this.route.getRouteId();
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // 有代理且未被配置禁用时走代理
        if (proxy != null && !com.didi.hawaii.utils.fiftytwojjlamdmtx_2.fiftytwojjlamdmtx(NavConfig.proxyKey)) {
            HWLog.fiftytwovtnxfl("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return proxy.getRoutePoints();
        }

        if (this.route == null) {
            return null;
        }

        // Route-based path: taken when there is no proxy or the proxyKey check is true.
        ArrayList<LatLng> points = this.route.points;

        if (points == null) {
            return null;
        }

        int size = points.size();

        // An empty point list is reported as null, not as an empty list, the same as a null list.
        if (size == 0) {
            return null;
        }
        List<LatLng> target = new ArrayList<>(size);

        // Copies each point into a new LatLng and skips null entries, so the result can be shorter
        // than the source; three points with one null give a two-element list.
        for (int i = 0; i < size; ++i) {
            LatLng point = points.get(i);
            if (point != null) {
                target.add(new LatLng(point));
            }
        }

        return target;
    }

    @Override
    public String getRouteTag() {
        if (this.route == null) {
            return null;
        }
        return this.route.routeTag;
    }

    @Override
    public int getTime() {
        if (this.route == null) {
            HWLog.fiftytwovtnxfl("navsdk", "getTime route==null");
            return 0;
        }

        // When the route's engine is an instance of fiftytwocwrzus_2, the stored time is
        // multiplied by 60 (12 becomes 720); otherwise it is returned unchanged. Both branches log
        // the value returned.
        if (this.route.getEngine() != null && this.route.getEngine() instanceof com.didi.hawiinav.core.engine.car.fiftytwocwrzus_2) {
            HWLog.fiftytwovtnxfl("navsdk", "getTime:" + this.route.time * 60);
            return this.route.time * 60;
        }

        HWLog.fiftytwovtnxfl("navsdk", "getTime:" + this.route.time);
        return this.route.time;
    }

    @Override
    public byte[] getTrafficEvent() {
        if (this.route == null) {
            return null;
        }
        return this.route.trafficEvent;
    }

    @Override
    public List<RouteAlert> getTrafficStatus() {
        if (this.route == null) {
            return null;
        }
        return this.route.trafficStatus;
    }

    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        // Same proxy gate as getRoutePoints; when it passes, the route's way point data is not
        // consulted at all.
        if (proxy != null && !com.didi.hawaii.utils.fiftytwojjlamdmtx_2.fiftytwojjlamdmtx(NavConfig.proxyKey)) {
            HWLog.fiftytwovtnxfl("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return proxy.getWayPoints();
        }

        if (this.route == null) {
            return null;
        }

        // A count of zero or less, or a missing or empty point list, yields null, so an empty
        // result list only arises when every pass place is rejected.
        int count = route.getWayPointCount();

        if (count <= 0) {
            return null;
        }

        ArrayList<LatLng> points = this.route.points;

        if (points == null) {
            return null;
        }

        if (points.size() == 0) {
            return null;
        }
        List<NavigationNodeDescriptor> scopes = new ArrayList<>();

        for (int i = 0; i < count; ++i) {
            PassPlace place = this.route.getPassPlace(i);

            // A place is kept only if placeIndex is non-negative and coorIndex addresses an
            // existing point, which keeps points.get below in range; rejected places are logged
            // and skipped.
            if (place != null && place.placeIndex >= 0 && place.coorIndex < points.size()
                    && place.coorIndex >= 0) {
                NavigationNodeDescriptor scope = new NavigationNodeDescriptor();

                scope.b = place.coorIndex;

                // The position is a new LatLng built from the route point at coorIndex.
                scope.a = new LatLng(points.get(place.coorIndex));

                // Holds the loop index i, not the position in the output list, so after a skipped
                // place the two differ; with place 1 rejected, place 2 is stored at list position
                // 1 with c equal to 2.
                scope.c = i;

                // Every place with index up to and including the passed way point index gets d
                // set; with passed index 1, places 0 and 1 are marked.
                if (i <= this.route.getPassedWayPointIndex()) {
                    scope.d = true;
                }
                scope.e = place.kind;
                scope.g = place.label;
                scope.f = place.detail;
                scope.h = place.extra;
                scopes.add(scope);
            } else {
                if (place == null) {
                    HWLog.fiftytwovtnxfl("navpass", "navpass null");
                } else {
                    HWLog.fiftytwovtnxfl("navpass", "passplace in=" + place.placeIndex + ",coor=" + place.coorIndex);
                }
            }
        }
        return scopes;
    }

    @Override
    public LatLng getCurrentPoint() {
        if (this.route == null) {
            return null;
        }

        // A null position or one that isValidLatLng treats as (0,0) both give null; only the (0,0)
        // case is logged.
        LatLng pos = this.route.innerRoutePos;

        if (pos != null) {
            // The returned point is a new LatLng built from innerRoutePos, re-read from the route
            // rather than from the local copy of the reference.
            if (isValidLatLng(pos)) {
                return new LatLng(this.route.innerRoutePos);
            } else {
                HWLog.fiftytwovtnxfl("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
            }
        }

        return null;
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    @Override
    public String getRouteLabel() {
        if (this.route == null) {
            return null;
        }
        String value = this.route.routeLabel;

        if (value != null) {
            return value;
        }

        return null;
    }

    public void putExtra(@NonNull String key, @NonNull Object extra) {
        extras.put(key, extra);
    }

    /**
     * Reads the pointer value of the given SWIG wrapper once, through the inherited getCPtr, and
     * keeps it in a final field that getHandle returns.
     */
    public static class NativeRouteHandle extends SWIGTYPE_p_void {

        public final long handle;

        public NativeRouteHandle(SWIGTYPE_p_void raw) {
            handle = getCPtr(raw);
        }

        public static long getHandle(NativeRouteHandle handle) {
            return handle.handle;
        }

    }

}
