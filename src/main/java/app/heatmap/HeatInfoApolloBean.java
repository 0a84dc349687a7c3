/*
 * Holds heat-map settings (frequency, maximum radius, heat alpha and zoom), each starting from its
 * DEFAULT_ constant, and prints them in toString.
 */
package app.heatmap;

public class HeatInfoApolloBean {

    public long frequency = DEFAULT_FREQUENCY;

    public int maxRadius = DEFAULT_MAX_RADIUS;

    public double heatAlpha = DEFAULT_HEAT_ALPHA;

    public int zoom = DEFAULT_ZOOM;

    /**
     * 3 * 60 evaluates to 180.
     */
    public static final long DEFAULT_FREQUENCY = 3 * 60;

    public static final int DEFAULT_MAX_RADIUS = 50000;

    public static final double DEFAULT_HEAT_ALPHA = 0.75;

    public static final int DEFAULT_ZOOM = 7;

    @Override
    public String toString() {
        return "XHeatInfoApolloBean{" +
                "mFrequency=" + frequency +
                ", mMaxRadius=" + maxRadius +
                ", mHeatAlpha=" + heatAlpha +
                ", mZoom=" + zoom +
                '}';
    }
}
