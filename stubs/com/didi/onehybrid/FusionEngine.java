// Stand-in for the maker's hybrid-container engine: its default settings. The engine intercepts
// nothing, adds no MIME types or headers, keeps URLs as they are, has no offline package, and its
// bridge listener does nothing.
package com.didi.onehybrid;

import android.app.Application;
import android.content.Context;

import com.didi.onehybrid.jsbridge.InvokeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resourcecache.Interceptor;
import webview.HybridWebView;

/**
 * One shared engine whose settings are fixed defaults: nothing is intercepted or cached offline,
 * URLs pass unchanged without extra headers, and bridge calls are ignored; only the Application
 * varies.
 */
public final class FusionEngine {

    private static final FusionEngine INSTANCE = new FusionEngine();
    private static volatile Application application;

    private final ResourceSetting resourceSetting = new ResourceSetting();
    private final EngineConfig engineConfig = new EngineConfig();
    private final BusinessSetting businessSetting = new BusinessSetting();
    private final BridgeInvoke bridgeInvoke = new BridgeInvoke() {
        @Override
        public void onInvoke(InvokeMessage message) {
        }

        @Override
        public void onCallback(InvokeMessage message) {
        }
    };

    public static FusionEngine getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    /** The application given to init, else the running one. */
    public static Application getApplication() {
        if (application == null) {
            try {
                // Reached by reflection on Android's hidden ActivityThread; on failure null is
                // returned, and the next call tries again.
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // no running application
            }
        }
        return application;
    }

    public BridgeInvoke getBridgeInvoke() {
        return bridgeInvoke;
    }

    public ResourceSetting getResourceSetting() {
        return resourceSetting;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public BusinessSetting getBusinessSetting() {
        return businessSetting;
    }

    public static final class ResourceSetting {
        public Interceptor getResourceInterceptor() {
            return null;
        }

        public boolean isResourceInterceptOpen() {
            return false;
        }

        public List<String> getExcludeMimeTypes() {
            return new ArrayList<>();
        }

        public List<String> getExtraCacheMimeTypes() {
            return new ArrayList<>();
        }

        public boolean canIntercept(HybridWebView view, String url) {
            return false;
        }
    }

    public static final class EngineConfig {
        public Interceptor getOfflineInterceptor() {
            return null;
        }

        public boolean isOfflineEnabled(String url) {
            return false;
        }

        public String getHostName() {
            return "";
        }

        public int getSdkVersionCode() {
            return 0;
        }

        public String getSdkName() {
            return "";
        }

        public String getSdkVersionName() {
            return "";
        }
    }

    public static final class BusinessSetting {
        public boolean shouldOverrideUrlLoading(Context context, String url) {
            return false;
        }

        public String rewriteUrl(String url) {
            return url;
        }

        public Map<String, String> getHeaders() {
            return new HashMap<>();
        }

        public String getCacheKey() {
            return "";
        }
    }
}
