// Stand-in for the maker's navigation/map SDK: the RoutePolyline type the navigation contracts name;
// no member of it is called.
package com.didi.map.outer.model;

public class RoutePolyline {
}
