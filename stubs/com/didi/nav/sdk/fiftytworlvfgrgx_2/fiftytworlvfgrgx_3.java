// Stand-in for the navigation SDK's main navigation view contract (obfuscated name kept); the
// navigation view contract driver.navi.NaviView only returns it, no member is called.
package com.didi.nav.sdk.fiftytworlvfgrgx_2;

public interface fiftytworlvfgrgx_3 {
}
