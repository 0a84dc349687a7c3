// Stand-in for the maker's navigation/map SDK: the NaviMissionListener type the navigation contracts name;
// no member of it is called.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
}
