/*
 * Holds one result of snapping a location fix onto a route: the raw, attached and origin
 * coordinates, the route position as segment, point indices and shape offset, plus motion,
 * accuracy and timing values. All fields are public and mutable, with no checks on their values,
 * and toString renders them for logging.
 */
package app.base;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    public boolean isValidAttach;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;
    public int segmentIndex;
    public double shapeOffset;
    public int prePointIndex;
    public int orignalPrePointIndex;
    public float direction;
    public float velocity;
    public long localTime;
    public long preProcessTime;
    public float locationAccuracy;
    public long timeStamp;

    @Override
    public String toString() {
        // Every field appears as name=value in declaration order, so this string changes whenever
        // a field is added or renamed.
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + orignalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
