// Stand-in for the maker's hybrid-container SDK web view: a plain WebView whose container state
// (its bridge modules) is dropped by fiftytwoiapzgqsqw.
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class FusionWebView extends WebView {

    private final Map<String, Object> modules = new HashMap<>();

    public FusionWebView(Context context) {
        super(context);
    }

    public void addModule(String name, Object module) {
        modules.put(name, module);
    }

    public Map<String, Object> getModules() {
        return modules;
    }

    /** Drops the container state. */
    public void fiftytwoiapzgqsqw() {
        modules.clear();
    }
}
