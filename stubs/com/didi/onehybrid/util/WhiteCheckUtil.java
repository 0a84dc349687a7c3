// Stands in for the hybrid-container SDK's white-screen checker (com.didi.onehybrid.util.WhiteCheckUtil):
// a page whose view has no size or no content is recorded as white in the runtime info.
package com.didi.onehybrid.util;

import android.view.View;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import webview.HybridWebView;

public class WhiteCheckUtil {
    public enum CheckScene {
        ON_PROGRESS_CHANGED,
        ON_PAGE_FINISHED
    }

    public int checks;

    public boolean check(HybridWebView webView, CheckScene scene, String url, FusionRuntimeInfo info) {
        checks++;
        View view = webView == null ? null : webView.getView();
        boolean white = view == null || view.getWidth() == 0 || view.getHeight() == 0;
        if (white && info != null) {
            info.whiteScreenUrls.add(url);
        }
        return white;
    }
}
