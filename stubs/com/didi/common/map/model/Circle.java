// Stand-in for the maker's common map SDK (a native renderer): a circle on the map, backed by its
// options; setters change the options it was added with.
package com.didi.common.map.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    /** The options the circle was added with (CircleOptions). */
    public Object getOptions() {
        return options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public void setCenter(LatLng center) {
        options.center(center);
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void setRadius(double radius) {
        options.radius(radius);
    }

    public void setFillColor(int color) {
        options.fillColor(color);
    }

    public void setStrokeColor(int color) {
        options.strokeColor(color);
    }

    public void setStrokeWidth(float width) {
        options.strokeWidth(width);
    }
}
