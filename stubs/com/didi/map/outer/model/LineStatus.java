package com.didi.map.outer.model;

/**
 * Stands in for the map SDK's route line status; carried through route data, no member is read.
 */
public class LineStatus {
}
