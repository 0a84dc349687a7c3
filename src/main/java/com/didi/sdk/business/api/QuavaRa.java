/*
 * Process-wide string config store in a ConcurrentHashMap. Setting null removes the name, so a
 * null from getConfigItem means either never set or cleared.
 */
package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置项：按名字保存与读取下发的配置值。
 */
public final class QuavaRa {

    private static final QuavaRa INSTANCE = new QuavaRa();

    private final Map<String, String> items = new ConcurrentHashMap<>();

    private QuavaRa() {
    }

    public static QuavaRa getInstance() {
        return INSTANCE;
    }

    public void setConfigItem(String name, String value) {
        if (value == null) {
            items.remove(name);
        } else {
            items.put(name, value);
        }
    }

    /** 没有下发时为 null */
    public String getConfigItem(String name) {
        // ConcurrentHashMap rejects null keys, so a null name is answered here instead.
        return name == null ? null : items.get(name);
    }
}
