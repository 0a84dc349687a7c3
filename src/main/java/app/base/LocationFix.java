/*
 * Carries one position fix as public mutable fields: coordinates, altitude, speed, bearing and
 * their accuracies, time, source text, and status and mode codes. Callers may write the fields
 * directly or through setters, and the getters read them back. The source checks look for "gps" or
 * "vdr" in the source string, ignoring case. hasGpsOrVdrSource first consults an external helper,
 * while the static isGpsOrVdrSource does not. isSamePosition compares six position fields exactly.
 */
package app.base;

/**
 * LocationFix 用于封装定位结果。
 */
public class LocationFix {
    public static final int MODE_DEAD_RECKONING = 2;
    public static final String SOURCE_GPS = "gps";
    public static final int STATUS_PARTIAL = 2;
    public static final int STATUS_OK = 1;
    public static final int MODE_GPS = 1;
    public static final int STATUS_INVALID = -1;
    public static final int MODE_FUSED = 4;

    /**
     * A new fix starts with sequence -1 and status STATUS_INVALID. The accuracies, confidence,
     * flags, course and distance also start at -1. Mode starts at 0, which equals MODE_UNKNOWN.
     */
    public long sequenceNumber = -1;
    public double longitude = 0.0;
    public double latitude = 0.0;
    public float horizontalAccuracy = -1.0f;
    public float speed = 0.0f;
    public long fixTime = 0;
    public double altitude = 0.0;
    public String source = "";
    public String extraInfo = "";
    public float speedAccuracyUnused = -1.0f;
    public String sessionId = "";
    public int status = STATUS_INVALID;
    public float verticalAccuracy = -1.0f;
    public float nvdrConfidence = -1.0f;
    public int flags = -1;
    public int mode = 0;
    public double course = -1;
    public double distance = -1;
    public float bearing = 0.0f;
    public float speedAccuracy = -1.0f;
    public float bearingAccuracy = -1.0f;
    public boolean mocked = false;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_FULL = 4;
    public static final int MODE_UNKNOWN = 0;
    public static final int MODE_MAP_MATCHED = 3;
    public static final String SOURCE_NETWORK = "network";
    public static final int CODE_NOT_FOUND = 404;


    public LocationFix() {
    }

    /**
     * Matches substrings without regard to case, so "GPS_RAW" or "Vdr" both give true. The source
     * must be non-null, because toLowerCase is called on it directly.
     */
    public static boolean isGpsOrVdrSource(String source) {
        return source.toLowerCase().contains(SOURCE_GPS) || source.toLowerCase().contains("vdr");
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public double getCourse() {
        return course;
    }


    /**
     * Puts latitude first, then longitude, joined by a comma with no space; latitude 31.2 and
     * longitude 121.5 give "31.2,121.5".
     */
    public String toLatLngString() {
        return latitude + "," + longitude;
    }

    public int getStatus() {
        return status;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public String getRawSentence() {
        return null;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeedAccuracy() {
        return speedAccuracy;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public int getFlags() {
        return flags;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getBearingAccuracy() {
        return bearingAccuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setSpeedAccuracy(float speedAccuracy) {
        this.speedAccuracy = speedAccuracy;
    }

    public void setBearingAccuracy(float bearingAccuracy) {
        this.bearingAccuracy = bearingAccuracy;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setNvdrConfidence(float nvdrConfidence) {
        this.nvdrConfidence = nvdrConfidence;
    }

    /**
     * Delegates to hasGpsOrVdrSource, so it also applies that method's helper check.
     */
    public boolean isSatelliteBased() {
        return hasGpsOrVdrSource();
    }

    public String getRawExtra() {
        return null;
    }

    public float getNvdrConfidence() {
        return nvdrConfidence;
    }

    public double getDistance() {
        return distance;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean hasGpsOrVdrSource() {
        // When the helper returns true for the source, the fix is reported as not gps/vdr without
        // looking at the text. Otherwise the same substring test as isGpsOrVdrSource decides.
        if (com.didi.hawaii.utils.fiftytwojjlamdmtx_2.fiftytwojjlamdmtx(source)) {
            return false;
        }
        return source.toLowerCase().contains(SOURCE_GPS) ||
                source.toLowerCase().contains("vdr");
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    /**
     * Compares longitude, latitude, horizontal accuracy, altitude, bearing and speed with exact
     * ==. Time, source, status and the other fields are ignored, so two fixes taken at different
     * times with identical values compare true. A NaN in any of the six fields makes the result
     * false.
     */
    public boolean isSamePosition(LocationFix other) {
        if (other == null) {
            return false;
        }

        return this.longitude == other.longitude
                && this.latitude == other.latitude
                && this.horizontalAccuracy == other.horizontalAccuracy
                && this.altitude == other.altitude
                && this.bearing == other.bearing
                && this.speed == other.speed;
    }

    public long getFixTime() {
        return fixTime;
    }

    public String getSource() {
        return source;
    }


    @Override
    public String toString() {
        // Lists latitude before longitude, then speed, time, sequence, source, both accuracies,
        // the labelled nvdr confidence, mode, flags, extra info, status and mocked.
        return "[" + latitude + ", "
                + longitude + ", "
                + speed + ", " + fixTime + ", "
                + sequenceNumber + ", " + source + ", "
                + horizontalAccuracy + ", " + verticalAccuracy + ", nvdrc:" + nvdrConfidence + ", "
                + mode + ", "
                + flags + ", " + extraInfo + ", "
                + status + ", "
                + mocked + "]";
    }
}
