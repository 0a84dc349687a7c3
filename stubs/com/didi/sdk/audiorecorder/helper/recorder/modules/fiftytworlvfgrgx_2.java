// Stand-in for the maker's audio recorder SDK PCM recorder implementation (obfuscated name kept as called).
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public class fiftytworlvfgrgx_2 implements PcmRecorder {
}
