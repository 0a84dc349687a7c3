package com.didi.navi.outer.navigation;

/**
 * Stands in for the navigation SDK's traffic cause info; carried through navigation callbacks, no member is read.
 */
public class TrafficCauseInfo {
}
