// Stand-in for the maker's DRouter SDK store (com.didi.drouter.store.RouterStore): keeps the router host,
// the registered route handlers and the stored values in memory.
package com.didi.drouter.store;

import com.didi.drouter.router.fiftytwojmdzepif_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouterStore {
    public static volatile String host;
    public static volatile boolean debug;
    public static final Map<fiftytwogalov_2, fiftytwojmdzepif_2> HANDLERS = new ConcurrentHashMap<>();
    public static final Map<fiftytwoyldwpov_2<?>, Object> VALUES = new ConcurrentHashMap<>();

    public static void fiftytwogalov(String routerHost, boolean isDebug) {
        host = routerHost;
        debug = isDebug;
    }

    public static fiftytworlvfgrgx_2 fiftytwovtnxfl(fiftytwogalov_2 router, fiftytwojmdzepif_2 next) {
        HANDLERS.put(router, next);
        return new fiftytworlvfgrgx_2(router, next);
    }

    public static <T> fiftytworlvfgrgx_2 fiftytwojjlamdmtx(fiftytwoyldwpov_2<T> key, T value) {
        VALUES.put(key, value);
        return new fiftytworlvfgrgx_2(key, value);
    }
}
