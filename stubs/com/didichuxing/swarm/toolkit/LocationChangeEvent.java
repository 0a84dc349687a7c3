// Stand-in for the maker's swarm toolkit event class com.didichuxing.swarm.toolkit.LocationChangeEvent (a plain event object).
package com.didichuxing.swarm.toolkit;

public class LocationChangeEvent {
}
