// Stands in for the trip-safety tracking SDK's host-app kinds (com.didichuxing.tracklib.AppSource).
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
