// Stand-in for React Native's (native-only library) JVM-backed array (com.facebook.react.bridge.JavaOnlyArray).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike React Native's JavaOnlyArray, this one has no push methods, so it can be filled only
 * through of.
 */
public class JavaOnlyArray implements ReadableArray {
    private final List<Object> values;

    public JavaOnlyArray() {
        values = new ArrayList<>();
    }

    public static JavaOnlyArray of(Object... items) {
        JavaOnlyArray array = new JavaOnlyArray();
        array.values.addAll(Arrays.asList(items));
        return array;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof ReadableMap) {
                list.add(((ReadableMap) value).toHashMap());
            } else if (value instanceof ReadableArray) {
                list.add(((ReadableArray) value).toArrayList());
            } else {
                list.add(value);
            }
        }
        return list;
    }
}
