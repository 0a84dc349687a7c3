// Stand-in for the maker's navigation/map SDK: the NavJsonPayload type the navigation contracts name;
// no member of it is called.
package com.didi.navi.outer.json;

public class NavJsonPayload {
    public static class PayloadItem {
    }
}
