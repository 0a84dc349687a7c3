/*
 * Build constants for the audio player API module: platform and channel codes, release build type,
 * module package, debug off.
 */
package vallevo;

public final class ValleVo {
    
    public static final String PLATFORM = "hh";

    public static final String CHANNEL = "kf";

    public static final String RELEASE = "release";

    public static final String MODULE_PACKAGE = "com.didi.sdk.foundation.msg_audio_player.api";
    
    public static final boolean DEBUG = false;
}
