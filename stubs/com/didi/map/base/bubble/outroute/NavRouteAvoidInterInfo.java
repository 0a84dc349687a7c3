// Stands in for the map SDK's avoid-route bubble model (com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo).
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
