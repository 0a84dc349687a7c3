// Stand-in for React Native's (native-only library) JS stack formatter (com.facebook.react.util.JSStackTrace):
// "message, stack:\n" then one "method@line:column" line per frame.
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class JSStackTrace {

    public static String format(String message, ReadableArray stack) {
        StringBuilder sb = new StringBuilder(message).append(", stack:\n");
        if (stack != null) {
            for (int i = 0; i < stack.size(); i++) {
                ReadableMap frame = stack.getMap(i);
                // Each frame's file is left out here, whereas React Native's formatter puts a file
                // id after the @.
                sb.append(frame.hasKey("methodName") ? frame.getString("methodName") : "")
                        .append('@')
                        .append(frame.hasKey("lineNumber") ? frame.toHashMap().get("lineNumber") : "")
                        .append(':')
                        .append(frame.hasKey("column") ? frame.toHashMap().get("column") : "")
                        .append('\n');
            }
        }
        return sb.toString();
    }
}
