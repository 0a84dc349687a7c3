package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Apollo remote toggle SDK: a local store of toggles. A toggle that was never
 * set is off and has an experiment without parameters, so every lookup gives its default.
 */
public final class Apollo {

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnCacheLoadedListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    /** Stores a toggle as the server would send it; params may be null. */
    public static void setToggle(String name, boolean allow, JSONObject params) {
        TOGGLES.put(name, new Toggle(allow, params));
    }

    public static IToggle getToggle(String name) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(false, null);
    }

    public static IToggle fiftytwoyqtcegbai(String name) {
        return getToggle(name);
    }

    /** @param defaultAllow the answer for a toggle that was never set */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, null);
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

    private static final class Toggle implements IToggle {
        private final boolean allow;
        private final Experiment experiment;

        Toggle(boolean allow, JSONObject params) {
            this.allow = allow;
            this.experiment = new Experiment(params == null ? new JSONObject() : params);
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public boolean fiftytworlvfgrgx() {
            return allow();
        }

        @Override
        public IExperiment getExperiment() {
            return experiment;
        }

        @Override
        public IExperiment fiftytwogalov() {
            return getExperiment();
        }
    }

    private static final class Experiment implements IExperiment {
        private final JSONObject params;

        Experiment(JSONObject params) {
            this.params = params;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            if (key == null || !params.has(key)) {
                return defaultValue;
            }
            Object value = params.opt(key);
            if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
                return (T) value;
            }
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(params.optInt(key, (Integer) defaultValue));
            }
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(params.optLong(key, (Long) defaultValue));
            }
            if (defaultValue instanceof Double) {
                return (T) Double.valueOf(params.optDouble(key, (Double) defaultValue));
            }
            if (defaultValue instanceof Float) {
                return (T) Float.valueOf((float) params.optDouble(key, (Float) defaultValue));
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(params.optBoolean(key, (Boolean) defaultValue));
            }
            return defaultValue;
        }

        @Override
        public <T> T fiftytwojmdzepif(String key, T defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public <T> T fiftytwoobiqtif(String key, T defaultValue) {
            return getParam(key, defaultValue);
        }

        /** The experiment as JSON: its parameters under "params". */
        @Override
        public JSONObject fiftytwogybzltxi() {
            JSONObject json = new JSONObject();
            try {
                json.put("params", params);
            } catch (org.json.JSONException ignore) {
                // "params" is a non-null key, so put cannot fail
            }
            return json;
        }
    }
}
