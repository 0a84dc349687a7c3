// Stand-in for the maker's navigation/map SDK: the RouteTagKey type the navigation contracts name;
// no member of it is called.
package com.didi.navi.outer;

public class RouteTagKey {
}
