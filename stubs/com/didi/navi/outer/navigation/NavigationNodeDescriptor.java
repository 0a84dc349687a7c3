package com.didi.navi.outer.navigation;

/**
 * Stands in for the navigation SDK's way point descriptor; carried as a value, no member is read.
 */
public class NavigationNodeDescriptor {
}
