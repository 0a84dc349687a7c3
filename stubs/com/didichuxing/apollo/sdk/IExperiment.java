package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

/**
 * Stands in for the Apollo SDK's experiment of a toggle: typed parameter lookup with a default.
 * Both method names are the ones callers use.
 */
public interface IExperiment extends IJson {
    <T> T getParam(String key, T defaultValue);

    <T> T fiftytwojmdzepif(String key, T defaultValue);

    <T> T fiftytwoobiqtif(String key, T defaultValue);
}
