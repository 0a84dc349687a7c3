package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

/**
 * Stands in for the Apollo SDK's JSON view of a toggle part; the one method keeps its name as
 * the callers write it.
 */
public interface IJson {
    JSONObject fiftytwogybzltxi();
}
