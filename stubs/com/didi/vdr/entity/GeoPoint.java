// Stand-in for the VDR (dead-reckoning) SDK's GeoPoint value type; location engines are handed it and
// the default engine ignores it, so no member is read.
package com.didi.vdr.entity;

public class GeoPoint {
}
