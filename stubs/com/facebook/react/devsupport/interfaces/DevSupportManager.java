// Stand-in for React Native's (native-only library) developer-support manager
// (com.facebook.react.devsupport.interfaces.DevSupportManager).
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    void handleException(Exception e);
}
