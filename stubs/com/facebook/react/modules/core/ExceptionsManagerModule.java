// Stand-in for React Native's (native-only library) JS exception module
// (com.facebook.react.modules.core.ExceptionsManagerModule): hands each reported JS error to the
// developer-support manager.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.util.ExceptionDataHelper;
import com.facebook.react.util.JSStackTrace;

public class ExceptionsManagerModule {
    private final com.facebook.react.devsupport.interfaces.DevSupportManager devSupportManager;

    public ExceptionsManagerModule(com.facebook.react.devsupport.interfaces.DevSupportManager devSupportManager) {
        this.devSupportManager = devSupportManager;
    }

    public String getName() {
        return "ExceptionsManager";
    }

    /**
     * The report's isFatal flag is ignored and nothing is thrown, whereas React Native's module
     * throws a JavascriptException for a fatal report when dev support is off.
     */
    public void reportException(ReadableMap data) {
        String message = data != null && data.hasKey("message") ? data.getString("message") : "";
        JavascriptException e = new JavascriptException(JSStackTrace.format(message,
                data != null && data.hasKey("stack") ? data.getArray("stack") : null))
                .setExtraDataAsJson(ExceptionDataHelper.getExtraDataAsJson(data));
        if (devSupportManager != null) {
            devSupportManager.handleException(e);
        }
    }

    public boolean canOverrideExistingModule() {
        return false;
    }
}
