// Stand-in for the maker's navigation/map SDK: the RGGPSPoint_t type the navigation contracts name;
// no member of it is called.
package com.didi.hawiinav.swig;

public class RGGPSPoint_t {
}
