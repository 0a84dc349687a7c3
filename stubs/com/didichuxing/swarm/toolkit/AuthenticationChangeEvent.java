// Stand-in for the maker's swarm toolkit event class com.didichuxing.swarm.toolkit.AuthenticationChangeEvent (a plain event object).
package com.didichuxing.swarm.toolkit;

public class AuthenticationChangeEvent {
}
