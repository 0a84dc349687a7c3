// Stands in for the security SDK's voiceprint reply (com.didi.security.diaudio.model.AudioSynResult).
package com.didi.security.diaudio.model;

public class AudioSynResult {
    public int apiCode;
    public String apiMsg;
}
