// Stand-in for the maker's DRouter SDK typed store key (obfuscated name kept as called).
package com.didi.drouter.store;

public class fiftytwoyldwpov_2<T> {
    public final String name;

    public fiftytwoyldwpov_2(String name) {
        this.name = name;
    }
}
