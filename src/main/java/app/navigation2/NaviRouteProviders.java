package app.navigation2;

import android.content.Context;

import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

public class NaviRouteProviders {
    public static NaviRouteProvider provider;

    /**
     * Synchronized so concurrent first calls build one instance; the context from the creating
     * call is the one kept.
     */
    public static synchronized NaviRouteProvider getProvider(Context context) {
        if (provider == null) {
            provider = createProvider(context);
        }
        return provider;
    }

    /**
     * Builds a new instance each call and leaves the cached provider untouched.
     */
    public static NaviRouteProvider createProvider(Context context) {
            return new DDNaviRouteProviderImpl(context);
    }
}
