/*
 * Plain holder for one heat point: center coordinates, radius, heat range and zoom level.
 */
package app.heatmap;

public class HeatPoint {
    public double centerX;
    public double centerY;
    public double radius;
    public double maxHeat;
    public double minHeat;
    public int zoomLevel;
}
