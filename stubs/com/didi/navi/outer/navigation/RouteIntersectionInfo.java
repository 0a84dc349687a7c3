package com.didi.navi.outer.navigation;

/**
 * Stands in for the navigation SDK's intersection info of a route; carried as a value, no member is read.
 */
public class RouteIntersectionInfo {
}
