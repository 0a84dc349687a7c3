/*
 * Keeps order ids in arrival order in a synchronized set so several threads can record, test and
 * remove them; recordOrder ignores null, and adding an id twice keeps one entry, so a single
 * removeOrder forgets it.
 */
package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 记下已收到、尚未处理完的广播单 id
 */
public final class BroadOrderRecorder {

    private static final BroadOrderRecorder INSTANCE = new BroadOrderRecorder();

    private final Set<String> orders = Collections.synchronizedSet(new LinkedHashSet<String>());

    private BroadOrderRecorder() {
    }

    public static BroadOrderRecorder getInstance() {
        return INSTANCE;
    }

    public void recordOrder(String oid) {
        if (oid != null) {
            orders.add(oid);
        }
    }

    public boolean hasOrder(String oid) {
        return orders.contains(oid);
    }

    public void removeOrder(String oid) {
        orders.remove(oid);
    }
}
