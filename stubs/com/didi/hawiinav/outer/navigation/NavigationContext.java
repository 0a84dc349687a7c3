// Stands in for the navigation SDK's navigation context: it holds the map the navigation draws on
// (set by whoever attaches a map; null until then).
package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.map.DidiMap;

public class NavigationContext {

    private volatile DidiMap didiMap;

    public DidiMap getDidiMap() {
        return didiMap;
    }

    public void setDidiMap(DidiMap didiMap) {
        this.didiMap = didiMap;
    }
}
