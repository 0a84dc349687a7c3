package com.didi.navi.outer.navigation;

/**
 * Stands in for the navigation SDK's traffic request result; carried through navigation callbacks, no member is read.
 */
public class NavigationTrafficResult {
}
