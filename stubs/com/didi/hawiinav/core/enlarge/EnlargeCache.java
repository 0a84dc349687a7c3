// Stand-in for the maker's navigation/map SDK: the EnlargeCache type the navigation contracts name;
// no member of it is called.
package com.didi.hawiinav.core.enlarge;

public class EnlargeCache {
    public static class Entry {
    }
}
