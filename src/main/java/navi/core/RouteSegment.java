package navi.core;

import com.didi.map.outer.model.LatLng;

/**
 * Public fields for one route leg: its endpoints, length, duration and traffic level.
 */
public class RouteSegment {
    public LatLng startPoint;
    public LatLng endPoint;
    public int length;
    public int duration;
    public int trafficLevel;
    /**
     * turnType and roadClass start explicitly at zero.
     */
    public int turnType = 0;
    public int roadClass = 0;
}
