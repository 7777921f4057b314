/*
 * Static one-call wrappers around the android.media.metrics builders. Each sets a single field of
 * a TrackChangeEvent.Builder, and one more sets the player name on a PlaybackMetrics.Builder.
 * These platform classes exist only on API 31 and later, so the methods must run only after such a
 * version check.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventHelper {
    /**
     * TRACK_STATE_OFF here and TRACK_STATE_ON below are the two track states the builder accepts.
     */
    public static void markTrackRemoved(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void markTrackAdded(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }


    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    /**
     * This is the only helper that returns its builder, so the call can be chained. The player
     * name is a fixed string.
     */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder playbackMetricsBuilder) {
        return playbackMetricsBuilder.setPlayerName("ExoPlayerLib");
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    /**
     * The reason is passed through unchanged as an int, so it must be one of the TrackChangeEvent
     * reason constants.
     */
    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }
}
