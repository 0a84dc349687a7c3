// Stands in for the hybrid-container SDK's base web view (com.didi.onehybrid.android.core.FusionBaseWebView):
// a plain WebView offered as the container's HybridWebView, with its extra data and script runner.
package com.didi.onehybrid.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;

import com.didi.onehybrid.api.core.IWebSettings;

import java.util.HashMap;
import java.util.Map;

import webview.BridgeInvoker;
import webview.HybridWebView;

/**
 * A WebView that serves as its own HybridWebView, with extra data kept in a map and scripts run
 * through loadUrl.
 */
public class FusionBaseWebView extends WebView implements HybridWebView {
    private final Map<String, Object> extraData = new HashMap<>();

    public FusionBaseWebView(Context context) {
        super(context);
    }

    public void putExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    @Override
    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity turns up, giving null if none does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public IWebSettings getWebSettings() {
        return new IWebSettings() {
            @Override
            public String getUserAgentString() {
                return getSettings().getUserAgentString();
            }

            @Override
            public void setUserAgentString(String userAgent) {
                getSettings().setUserAgentString(userAgent);
            }
        };
    }

    @Override
    public BridgeInvoker getBridgeInvoker() {
        return script -> loadUrl(script);
    }
}
