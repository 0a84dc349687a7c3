package com.didi.navi.core.model;

/**
 * Stands in for the navigation SDK's ParallelRoadInfo model; carried through navigation callbacks, no member is read.
 */
public class ParallelRoadInfo {
}
