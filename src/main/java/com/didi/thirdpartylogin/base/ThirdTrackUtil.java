/*
 * Builds one tracking event from an event name, an optional scene and a params map filled by
 * chained addParam calls. track hands these to ThirdPartyLoginManager.reportTrack, which passes
 * the scene as eventStr.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public String eventName;
    public String scene;

    public Map<String, Object> params;

    /**
     * With this constructor scene stays null.
     */
    public ThirdTrackUtil(String eventName) {
        this.eventName = eventName;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil(String eventName, String scene) {
        this.eventName = eventName;
        this.scene = scene;
        this.params = new HashMap<>();
    }

    public void track(AbsThirdPartyLoginBase absThirdPartyLoginBase) {
        ThirdPartyLoginManager.reportTrack(absThirdPartyLoginBase, eventName, scene, params);
    }

    public ThirdTrackUtil addParam(String key, Object value) {
        // An entry with an empty key or a null value is skipped without error, and the builder is
        // still returned for chaining.
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }

}
