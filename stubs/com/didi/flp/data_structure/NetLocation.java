package com.didi.flp.data_structure;

/**
 * Stands in for the fused-location SDK's network location value; the code here only passes it along.
 */
public class NetLocation {
}
