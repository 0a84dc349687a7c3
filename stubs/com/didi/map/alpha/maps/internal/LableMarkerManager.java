// Stand-in for the maker's navigation/map SDK: the LableMarkerManager type the navigation contracts name;
// no member of it is called.
package com.didi.map.alpha.maps.internal;

public class LableMarkerManager {
    public static class BubblesSwitch {
    }
}
