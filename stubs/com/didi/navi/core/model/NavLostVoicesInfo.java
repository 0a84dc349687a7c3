package com.didi.navi.core.model;

/**
 * Stands in for the navigation SDK's NavLostVoicesInfo model; carried through navigation callbacks, no member is read.
 */
public class NavLostVoicesInfo {
}
