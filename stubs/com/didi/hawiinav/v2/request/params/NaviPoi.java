// Stand-in for the maker's navigation/map SDK: the NaviPoi type the navigation contracts name;
// no member of it is called.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
