// Stand-in for the maker's navigation/map SDK: the CarMarkerBitmap type the navigation contracts name;
// no member of it is called.
package com.didi.map.outer.model;

public class CarMarkerBitmap {
}
