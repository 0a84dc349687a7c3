/*
 * Describes one computed route through accessors for endpoints, geometry, distance, time, traffic
 * sections and counts, labels, and raw byte data. attachGeometry is the only method that takes an
 * object argument. Several accessors return ArrayList rather than List, which ties implementations
 * to that concrete type.
 */
package app.base;

import androidx.annotation.Nullable;

import app.model.RouteNotice;
import app.model.TrafficSection;
import app.traffic.RouteAlert;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

public interface RouteInfo {
    LatLng getViaPoint();

    boolean isTunnel();

    List<RouteSectionWithName> getNamedSections();

    /**
     * Nullable, like getRouteNotice and getFutureTraffic, so callers must check the result before
     * use.
     */
    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams();

    boolean isNavigable();

    String getAvoidEventId();

    LatLng getDestination();

    LatLng getCurrentPoint();

    String getRouteTitle();

    ArrayList<TrafficSection> getCongestionSections();

    String getDirectionText();

    /**
     * Index-based lookup like getSegmentAt; this interface sets no valid range for the index.
     */
    int getEventAt(int i);

    long getUpdateTimestamp();

    String getRouteLabel();

    List<RouteAlert> getTrafficStatus();

    boolean isHighway();

    List<LatLng> getRoutePoints();

    String getRouteId();

    long getDistance();

    ArrayList<Integer> getColorIndexes();

    String getNextRoadName();

    byte[] getTrafficEvent();

    String getRouteTag();

    int getTollCount();

    int getIndex();

    byte[] getExtendData();

    LatLng getOrigin();

    List<String> getWarningTexts();

    LineStatus getLineStatus();

    int getTrafficLightCount();

    int getPriority();

    ArrayList<LatLng> getShapePoints();

    String getTrafficText();

    String getRouteSummary();

    int getStatusCode();

    @Nullable
    RouteNotice getRouteNotice();

    long getCreatedAt();

    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    ArrayList<TrafficSection> getJamSections();

    List<RouteIntersectionInfo> getIntersections();

    List<NavigationNodeDescriptor> getWayPoints();

    int getTime();

    boolean isRerouting();

    RouteSegments.ColorSegment getTrafficSegment();

    String getRouteName();

    RouteSegments.ColorSegment getSegmentAt(int i);

    int getSpeedLimit();

    int getLaneCount();

    /**
     * RouteGeometry declares getRoutePoints and getWayPoints with the same signatures as this
     * interface, so an implementation can serve them from the attached object.
     */
    void attachGeometry(RouteGeometry routeGeometry);
}
