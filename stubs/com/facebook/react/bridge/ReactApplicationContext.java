// Stand-in for React Native's (native-only library) application context of a React instance
// (com.facebook.react.bridge.ReactApplicationContext).
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
