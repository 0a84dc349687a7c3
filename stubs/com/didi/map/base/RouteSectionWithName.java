package com.didi.map.base;

/**
 * Stands in for the map SDK's named route section; carried as a value, no member is read.
 */
public class RouteSectionWithName {
}
