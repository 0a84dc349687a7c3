// Stand-in for the maker's common map SDK (a native renderer): the Circle type the map contracts name;
// no member of it is called.
package com.didi.common.map.model;

public class Circle {
}
