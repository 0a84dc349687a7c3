// Stands in for the map SDK's map controller (com.didi.map.outer.map.DidiMap), a native renderer;
// only the nested listener type is used here.
package com.didi.map.outer.map;

public class DidiMap {

    /** Map listener and view bounds the navigation contracts name; no member is called. */
    public interface MapListener {
    }

    public static class ViewBounds {
    }

    /** Map-loaded callback. */
    public interface fiftytwoaziaezuc_2 {
        void fiftytwoaziaezuc();
    }
}
