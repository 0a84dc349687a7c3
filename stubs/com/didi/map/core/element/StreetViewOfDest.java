package com.didi.map.core.element;

/**
 * Stands in for the map engine's street view of the destination; carried as a value, no member is read.
 */
public class StreetViewOfDest {
}
