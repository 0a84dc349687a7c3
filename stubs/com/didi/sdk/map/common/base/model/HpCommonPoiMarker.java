// Stand-in for the map SDK's common POI marker: remembers the data last selected on it.
package com.didi.sdk.map.common.base.model;

public class HpCommonPoiMarker {
    private Object selected;

    public void setSelected(Object data) {
        selected = data;
    }

    public Object getSelected() {
        return selected;
    }
}
