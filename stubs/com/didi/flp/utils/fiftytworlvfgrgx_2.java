// Stand-in for the fused-location SDK's log holder (obfuscated name kept): the logger the location
// engine is given, kept in a static field for the SDK's own log calls.
package com.didi.flp.utils;

import location.FlpLogger;

public final class fiftytworlvfgrgx_2 {

    public static volatile FlpLogger fiftytworlvfgrgx;

    private fiftytworlvfgrgx_2() {
    }
}
