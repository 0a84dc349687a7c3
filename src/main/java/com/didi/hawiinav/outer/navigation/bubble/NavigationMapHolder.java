/*
 * Wraps a non-null navigation context and gives access to its map, asking the context again on
 * every call instead of keeping the map.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.outer.navigation.NavigationContext;
import com.didi.map.outer.map.DidiMap;

public class NavigationMapHolder {
    @NonNull
    public final NavigationContext navigation;

    public NavigationMapHolder(@NonNull NavigationContext navigation) {
        this.navigation = navigation;
    }

    /**
     * May return null, so callers must check the map before using it.
     */
    @Nullable
    public DidiMap getMap() {
        return navigation.getDidiMap();
    }
}
