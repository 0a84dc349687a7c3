/*
 * Converts a pixel count into a length by multiplying by the zoom level and dividing by the
 * cosine-scaled constant over 180, then rounds the result to four decimal places.
 */
package app.geo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DistanceUtil {
    public static final double EARTH_CIRCUMFERENCE = 20037508.34;
    public static final int HALF_CIRCLE_DEGREES = 180;

    public static double convertLength(float pixelCount, double zoomLevel, double latitude) {
        double circleLength = pixelCount * zoomLevel / (Math.cos(latitude * Math.PI / HALF_CIRCLE_DEGREES) * EARTH_CIRCUMFERENCE / 180.0);
        try {
            // US symbols keep '.' as the decimal separator, so Double.valueOf can parse the
            // formatted text; if anything fails, the unrounded value is returned.
            DecimalFormat format = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
            String circleLengthStr = format.format(circleLength);
            circleLength = Double.valueOf(circleLengthStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return circleLength;
    }
}
