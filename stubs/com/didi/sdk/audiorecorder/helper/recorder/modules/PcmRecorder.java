// Stand-in for the maker's audio recorder SDK PCM recorder type (com.didi.sdk.audiorecorder...PcmRecorder).
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public interface PcmRecorder {
}
