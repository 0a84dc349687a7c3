/*
 * Plain data holder for one route segment: index, distance, speed, sign and lane counts, mode,
 * direction, road name, start and end GeoPoints, timestamp and turn type, with flag, mode and
 * state constants and no behavior.
 */
package n3;

import com.didi.map.core.point.GeoPoint;

public class RouteSegmentInfo {

	public static final int SEGMENT_FLAG_0 = 0;

	public static final int SEGMENT_FLAG_1 = 1;

	public static final int SEGMENT_FLAG_3 = 3;

	public static final int SEGMENT_MODE_1 = 1;

	public static final int SEGMENT_MODE_2 = 2;

	public static final int SEGMENT_MODE_4 = 4;

	public static final int SEGMENT_STATE_0 = 0;

	public int index;

	public int distance;

	public int speed;

	public int signCount;

	public int mode;

	public int laneCount;

	public int direction;

	public String roadName;

	public GeoPoint endPoint;

	public GeoPoint startPoint;

	public long timestamp;

	public int turnType;
}
