// Stand-in for the maker's remote config SDK (Apollo toggles). Toggles live in memory: what was
// set with setToggle is what getToggle answers; an unknown name is an off toggle with no params.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnCacheLoadedListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    /** Feeds a toggle, as a config download would. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        TOGGLES.put(name, new Toggle(name, allow, params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params)));
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** @param defaultAllow the answer for a toggle that was never set */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        IToggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(name, defaultAllow, new HashMap<String, Object>());
    }

    public static IToggle fiftytwoyqtcegbai(String name) {
        return getToggle(name);
    }

    public static IToggle fiftytwoaziaezuc(String name, boolean defaultAllow) {
        return getToggle(name, defaultAllow);
    }

    public static void addOnCacheLoadedListener(OnCacheLoadedListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeOnCacheLoadedListener(OnCacheLoadedListener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells the listeners that the toggle cache is loaded, as the SDK does after a download. */
    public static void notifyCacheLoaded() {
        for (OnCacheLoadedListener listener : LISTENERS) {
            listener.onCacheLoaded();
        }
    }

    static final class Toggle implements IToggle, IExperiment {
        private final String name;
        private final boolean allow;
        private final Map<String, Object> params;

        Toggle(String name, boolean allow, Map<String, Object> params) {
            this.name = name;
            this.allow = allow;
            this.params = params;
        }

        @Override public String getName() { return name; }
        @Override public boolean allow() { return allow; }
        @Override public boolean fiftytworlvfgrgx() { return allow; }
        @Override public IExperiment getExperiment() { return this; }
        @Override public IExperiment fiftytwogalov() { return this; }

        @Override
        public String getParam(String key, String defaultValue) {
            Object value = params.get(key);
            return value == null ? defaultValue : String.valueOf(value);
        }

        @Override
        public int getParam(String key, int defaultValue) {
            Object value = params.get(key);
            if (value instanceof Number) return ((Number) value).intValue();
            try {
                return value == null ? defaultValue : Integer.parseInt(String.valueOf(value));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override public String fiftytwojmdzepif(String key, String defaultValue) { return getParam(key, defaultValue); }
        @Override public int fiftytwojmdzepif(String key, int defaultValue) { return getParam(key, defaultValue); }
    }
}
