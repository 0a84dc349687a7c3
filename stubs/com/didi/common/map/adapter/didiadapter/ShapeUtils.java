// Stand-in for the maker's common map SDK shape helpers: a circle as a polygon (one vertex per
// degree, metres turned into degrees on a sphere) and the parts of a polygon inside a convex
// polygon (Sutherland-Hodgman clipping; the circle polygon is convex).
package com.didi.common.map.adapter.didiadapter;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeUtils {

    private static final double EARTH_RADIUS = 6378137.0;
    private static final int CIRCLE_VERTICES = 360;

    private ShapeUtils() {
    }

    public static List<LatLng> getCirclePoints(LatLng center, float radius) {
        List<LatLng> points = new ArrayList<>(CIRCLE_VERTICES);
        double dLat = Math.toDegrees(radius / EARTH_RADIUS);
        double dLng = dLat / Math.cos(Math.toRadians(center.latitude));
        for (int i = 0; i < CIRCLE_VERTICES; i++) {
            double angle = 2 * Math.PI * i / CIRCLE_VERTICES;
            points.add(new LatLng(center.latitude + dLat * Math.sin(angle), center.longitude + dLng * Math.cos(angle)));
        }
        return points;
    }

    /**
     * The part of subject inside the convex polygon clip, as a list of polygons (empty when they do
     * not overlap). flag is the SDK's mode selector; only 0 (intersection) is known here.
     */
    public static List<List<LatLng>> getIntersections(List<LatLng> clip, List<LatLng> subject, int flag) {
        if (clip == null || subject == null || clip.size() < 3 || subject.size() < 3) {
            return Collections.emptyList();
        }
        List<LatLng> ordered = new ArrayList<>(clip);
        if (signedArea(ordered) < 0) {
            Collections.reverse(ordered);
        }
        List<LatLng> output = new ArrayList<>(subject);
        for (int i = 0; i < ordered.size() && !output.isEmpty(); i++) {
            LatLng a = ordered.get(i);
            LatLng b = ordered.get((i + 1) % ordered.size());
            List<LatLng> input = output;
            output = new ArrayList<>();
            for (int j = 0; j < input.size(); j++) {
                LatLng p = input.get(j);
                LatLng q = input.get((j + 1) % input.size());
                boolean pIn = side(a, b, p) >= 0;
                boolean qIn = side(a, b, q) >= 0;
                if (pIn) {
                    output.add(p);
                }
                if (pIn != qIn) {
                    output.add(cross(a, b, p, q));
                }
            }
        }
        if (output.size() < 3) {
            return Collections.emptyList();
        }
        List<List<LatLng>> result = new ArrayList<>();
        result.add(output);
        return result;
    }

    private static double side(LatLng a, LatLng b, LatLng p) {
        return (b.longitude - a.longitude) * (p.latitude - a.latitude) - (b.latitude - a.latitude) * (p.longitude - a.longitude);
    }

    private static LatLng cross(LatLng a, LatLng b, LatLng p, LatLng q) {
        double sp = side(a, b, p);
        double sq = side(a, b, q);
        double t = sp / (sp - sq);
        return new LatLng(p.latitude + t * (q.latitude - p.latitude), p.longitude + t * (q.longitude - p.longitude));
    }

    private static double signedArea(List<LatLng> points) {
        double area = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng p = points.get(i);
            LatLng q = points.get((i + 1) % points.size());
            area += p.longitude * q.latitude - q.longitude * p.latitude;
        }
        return area / 2;
    }
}
