// Stand-in for the maker's navigation/map SDK: the TrafficEventRoutePoint type the navigation contracts name;
// no member of it is called.
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
