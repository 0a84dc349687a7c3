// Stand-in for the navigation SDK's adapter (com.didi.nav.sdk.common.NavigationAdapter): only the
// route-search scene enum that route requests carry.
package com.didi.nav.sdk.common;

public class NavigationAdapter {

    public enum SearchNavigationRouteScene {
        CALC_TYPE_SYNC_PASSENGER,
        CALC_TYPE_DRIVER_CHANGE_DESTINATION
    }
}
