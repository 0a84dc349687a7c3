/*
 * Builds a PcmRecorder: each call returns a new instance of one fixed class, whatever config is
 * passed.
 */
package audio;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import recorder.RecorderConfig;

/**
 * Factory for PcmRecorder implementations.
 */
public class RecorderFactory {
    public PcmRecorder createRecorder(RecorderConfig config) {
        return new com.didi.sdk.audiorecorder.helper.recorder.modules.fiftytworlvfgrgx_2();
    }
}
