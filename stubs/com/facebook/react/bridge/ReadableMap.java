// Stand-in for React Native's (native-only library) read-only JS map (com.facebook.react.bridge.ReadableMap).
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    boolean getBoolean(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);

    java.util.HashMap<String, Object> toHashMap();
}
