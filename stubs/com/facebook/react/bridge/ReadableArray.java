// Stand-in for React Native's (native-only library) read-only JS array (com.facebook.react.bridge.ReadableArray).
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);

    java.util.ArrayList<Object> toArrayList();
}
