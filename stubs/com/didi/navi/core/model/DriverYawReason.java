package com.didi.navi.core.model;

/**
 * Stands in for the navigation SDK's DriverYawReason model; carried through navigation callbacks, no member is read.
 */
public class DriverYawReason {
}
