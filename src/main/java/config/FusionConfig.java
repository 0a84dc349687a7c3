/*
 * Reads a string parameter from a remote toggle's experiment and falls back to the caller's
 * default.
 */
package config;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * 容器的远程配置：以开关名为命名空间，读其实验参数；开关未开时取默认值。
 */
public final class FusionConfig {

    private FusionConfig() {
    }

    public static String getString(String namespace, String key, String defaultValue) {
        com.didichuxing.apollo.sdk.IToggle toggle = Apollo.getToggle(namespace);
        // When the toggle is off, the default is returned without reading the experiment at all.
        if (!toggle.allow()) {
            return defaultValue;
        }
        return toggle.getExperiment().getParam(key, defaultValue);
    }
}
