/*
 * Public mutable holder for one computed route: index, name, sections, point lists, link ids,
 * destination and progress counters.
 */
package navi.core;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteResult {
    /**
     * Sentinel meaning no route is selected; selectedIndex starts at this value.
     */
    public static final int INVALID_INDEX = -1;

    public int routeIndex;
    public String routeName;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public ArrayList<LatLng> guidePoints = new ArrayList<LatLng>();
    /**
     * Unlike the other lists, path and segments are not initialised, so they stay null until
     * assigned.
     */
    public ArrayList<LatLng> path;
    public ArrayList<RouteSegment> segments;
    public ArrayList<Long> linkIds = new ArrayList<Long>();
    public LatLng destination = null;
    public boolean needsRefresh = false;
    public int selectedIndex = INVALID_INDEX;
    public int passedCount = 0;
    public int remainingCount = 0;
}
