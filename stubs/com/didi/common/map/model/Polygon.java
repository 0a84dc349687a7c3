// Stand-in for the maker's common map SDK (a native renderer): a polygon on the map with its options.
package com.didi.common.map.model;

public class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public PolygonOptions getOptions() {
        return options;
    }
}
