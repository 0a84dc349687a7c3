/*
 * Mutable record tying a LatLng and an int type to a segment index and an offset.
 */
package app.navi.model;

import com.didi.map.outer.model.LatLng;

public class RoutePoint {

    public int type;

    public LatLng latLng;

    public int segmentIndex;

    public int offset;
}
