// Stand-in for the maker's DRouter SDK route handler type (obfuscated name kept as called).
package com.didi.drouter.store;

public interface fiftytwogalov_2 {
}
