/*
 * LinkedHashMap capped at maxSize entries, kept in insertion order.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 容量有限的有序映射：超过 maxSize 时淘汰最早放入的条目
 */
public class BoundedSizeMapCache<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public BoundedSizeMapCache(int maxSize) {
        super(16, 0.75f, false);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insert. With maxSize 2, putting a, b, c evicts a. Re-putting an
        // existing key keeps its position.
        return size() > maxSize;
    }
}
