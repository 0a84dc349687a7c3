// Stand-in for the maker's map SDK: the map vendors a map can be drawn by.
package com.didi.common.map;

public enum MapVendor {
    DIDI, TENCENT, GOOGLE, DMAP_ONLY
}
