/*
 * Declares a source that turns a URL into a list of RouteSegments.
 */
package navi.core;

import java.util.List;

public interface RouteProvider {
    List<RouteSegment> fetchRoutes(String url);
}
