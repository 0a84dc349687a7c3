package com.didi.navi.core.model;

/**
 * Stands in for the navigation SDK's NavTrafficSection model; carried through navigation callbacks, no member is read.
 */
public class NavTrafficSection {
}
