package com.didi.navi.core.model;

/**
 * Stands in for the navigation SDK's NavSpeedInfo model; carried through navigation callbacks, no member is read.
 */
public class NavSpeedInfo {
}
