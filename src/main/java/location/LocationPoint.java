/*
 * Plain mutable holder for one location; every field starts at zero.
 */
package location;

/**
 * 定位点：经纬度（度）与海拔（米）。
 */
public class LocationPoint {
    public double latitude;
    public double longitude;
    public double altitude;
}
