// Stand-in for the maker's DRouter SDK store entry (obfuscated name kept as called): what was stored.
package com.didi.drouter.store;

public class fiftytworlvfgrgx_2 {
    public final Object key;
    public final Object value;

    public fiftytworlvfgrgx_2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
