/*
 * Platform-neutral description of one media track: its type code, language, description text and
 * format accessor.
 */
package mediatrack;

public interface MediaTrack {

        /**
         * These codes match MediaPlayer.TrackInfo's track type values.
         */
        int TRACK_TYPE_UNKNOWN = 0;
        int TRACK_TYPE_VIDEO = 1;
        int TRACK_TYPE_AUDIO = 2;
        int TRACK_TYPE_TIMED_TEXT = 3;
        int TRACK_TYPE_SUBTITLE = 4;
        int TRACK_TYPE_METADATA = 5;

        int getTrackType();
        String getLanguage();
        String getDescription();
        MediaFormatAccessor getFormat();
    }
