// Stand-in for the maker's DRouter SDK next-handler type in a route chain (obfuscated name kept as called).
package com.didi.drouter.router;

public interface fiftytwojmdzepif_2 {
}
