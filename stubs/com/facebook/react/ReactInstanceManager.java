// Stand-in for React Native's (native-only library) React instance (com.facebook.react.ReactInstanceManager).
package com.facebook.react;

public class ReactInstanceManager {
}
