package com.didi.flp.data_structure;

/**
 * Stands in for the fused-location SDK's location value; the code here only passes it along.
 */
public class FLPLocation {
}
