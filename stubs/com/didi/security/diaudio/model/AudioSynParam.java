// Stands in for the security SDK's voiceprint request (com.didi.security.diaudio.model.AudioSynParam):
// the values collected with buildDataJson are sent as its "data" JSON object.
package com.didi.security.diaudio.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class AudioSynParam {
    public final Map<String, Object> data = new LinkedHashMap<>();

    public void buildDataJson(String key, Object value) {
        data.put(key, value);
    }
}
