/*
 * Describes one camera marker on the navigation map: its position, view type, speed, weight,
 * display state and an optional link to another descriptor. Identity is kept narrow, with equals
 * and hashCode built on the same four fields, and small predicates classify eyeType and mode.
 * updateLatch turns isLatched on as a one-way flag.
 */
package app.base;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

public class NavigationCameraDescriptor {
    /**
     * These three values bound the range accepted by isValidEyeType and are disjoint from the 19
     * to 23 range checked by isRangeType.
     */
    public static final int EYE_TYPE_LOW = 500;
    public static final int EYE_TYPE_MID = 501;
    public static final int EYE_TYPE_HIGH = 502;

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final int FLAG_ONE = 1;
    public static final int STATE_ZERO = 0;

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public int index;
    /**
     * Starts at -1 until a distance is assigned.
     */
    public int distance = -1;
    public int eyeType;
    public int speed;
    @NonNull
    public LatLng mapPoint;
    public int weight;
    public boolean anchorCenter;
    public String fileName = "";
    public NavigationCameraDescriptor linked;
    public int groupId;
    public int bubbleType;
    public int direction;
    public int curDirection;
    public boolean reversed = false;
    public boolean isLatched = false;
    public boolean hidden = false;
    public boolean locked = false;
    public String tag = "";
    public int mode = 0;
    public int level = 0;
    public String extraInfo = "";
    public String describe;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationCameraDescriptor)) return false;
        NavigationCameraDescriptor other = (NavigationCameraDescriptor) o;
        if (other == null) {
            return false;
        }
        // Only eyeType, speed, weight and mapPoint take part, so two descriptors differing only in
        // index, flags or text fields are equal; if either mapPoint is null, the result is false
        // unless both references are the same object.
        return mapPoint != null && other.mapPoint != null &&
                eyeType == other.eyeType &&
                speed == other.speed &&
                weight == other.weight &&
                mapPoint.equals(other.mapPoint);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; for eyeType 500, speed 0
        // and weight 0 the partial result is 500*31*31 = 480500 before the mapPoint hash is added.
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + weight;
        result = 31 * result + (mapPoint != null ? mapPoint.hashCode() : 0);
        return result;
    }

    public boolean isValidEyeType() {
        return eyeType >= EYE_TYPE_LOW && eyeType <= EYE_TYPE_HIGH;
    }

    public boolean isTopDownEye() {
        return EYE_TYPE_HIGH == eyeType;
    }

    public boolean isRangeType() {
        return eyeType >= 19 && eyeType <= 23;
    }

    /**
     * MODE_TWO counts as special here, MODE_ONE does not.
     */
    public boolean isSpecialType() {
        return mode == 2 || mode == 3 || mode == 4;
    }

    /**
     * Once latched the flag stays true; otherwise it becomes true only when mode equals FLAG_ONE,
     * and nothing in this method clears it.
     */
    public boolean updateLatch() {
        boolean latch = this.isLatched;
        if (!latch && mode != FLAG_ONE) {
            latch = false;
        } else {
            latch = true;
        }
        this.isLatched = latch;
        return latch;
    }

    @Override
    public String toString() {
        // Leaves out linked, the boolean flags, tag, mode, level and extraInfo.
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }
}
