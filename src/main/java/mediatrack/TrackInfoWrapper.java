/*
 * Adapts MediaPlayer.TrackInfo to MediaTrack so player tracks can be read through the common
 * interface. wrapPlayerTracks asks the player for its tracks and hands them to wrapTrackInfos,
 * which wraps them one-to-one. getFormat wraps the platform MediaFormat in MediaFormatWrapper.
 * Each accessor checks for a null TrackInfo and returns a fallback value instead.
 */
package mediatrack;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;
import android.os.Build;

@TargetApi(16)
public class TrackInfoWrapper implements MediaTrack{

    public final TrackInfo trackInfo;

    public TrackInfoWrapper(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * Keeps length and order, so a three-entry array gives three wrappers at the same indexes.
     * Null input returns null, and a null entry becomes a wrapper around null.
     */
    public static TrackInfoWrapper[] wrapTrackInfos(TrackInfo[] trackInfos) {
        if (trackInfos == null) {
            return null;
        }
        final TrackInfoWrapper[] resultList = new TrackInfoWrapper[trackInfos.length];
        for (int i = 0; i < trackInfos.length; ++i) {
            resultList[i] = new TrackInfoWrapper(trackInfos[i]);
        }
        return resultList;
    }

    public static TrackInfoWrapper[] wrapPlayerTracks(MediaPlayer player) {
        return wrapTrackInfos(player.getTrackInfo());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public MediaFormatAccessor getFormat() {
        if (trackInfo == null) {
            return null;
        }

        // TrackInfo.getFormat needs API 19, as the KitKat target on this method marks. A null
        // format gives null, not a wrapper around null.
        final MediaFormat format = trackInfo.getFormat();
        if (format == null) {
            return null;
        }

        return new MediaFormatWrapper(format);
    }

    @Override
    public int getTrackType() {
        if (trackInfo == null) {
            return TRACK_TYPE_UNKNOWN;
        }
        return trackInfo.getTrackType();
    }

    @Override
    public String getDescription() {
        if (trackInfo != null) {
            return trackInfo.toString();
        }
        return "null";
    }

    @Override
    public String getLanguage() {
        if (trackInfo != null) {
            return trackInfo.getLanguage();
        }
        // Falls back to "und", the standard tag for an undetermined language.
        return "und";
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(128);
        out.append(getClass().getSimpleName());
        out.append('{');
        if (trackInfo != null) {
            out.append(trackInfo.toString());
        } else {
            out.append("null");
        }
        out.append('}');
        return out.toString();
    }
}
