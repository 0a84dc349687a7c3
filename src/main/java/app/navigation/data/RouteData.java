package app.navigation.data;

/**
 * A position (with its distance, vehicle class, scale and time) a route is planned from.
 */
public class RouteData {
    public double latitude;
    public double longitude;
    public double distance;
    public int vehicleClass;
    public float scale;
    public long timeStamp;
}
