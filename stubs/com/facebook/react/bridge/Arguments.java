// Stand-in for React Native's (native-only library) argument factory (com.facebook.react.bridge.Arguments).
package com.facebook.react.bridge;

public class Arguments {
    public static JavaOnlyArray createArray() {
        return new JavaOnlyArray();
    }

    public static JavaOnlyMap createMap() {
        return new JavaOnlyMap();
    }
}
