/*
 * Player listener for the editor screen that reacts only to playback errors; every other callback
 * passes its event to the Player.Listener default without adding behaviour. On an error it replays
 * through the shared PlayerManager on the fragment's player view and counts the attempt in the
 * fragment's errorCount. Once the count exceeds 10, it instead shows the fragment's processing
 * error, sends a message built from the error and tag to Crashlytics, and resets the count to 0,
 * so a later error starts a new round of retries.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public final class EditorPlayerListener2 implements Player.Listener {
    /**
     * Owns errorCount and playerView, which are read and changed on each error; the count lives on
     * the fragment, not in this listener, so it outlives any one listener.
     */
    public final EditorFragment fragment;
    /**
     * Goes only into the Crashlytics message built when the retries are exhausted.
     */
    public final String tag;
    /**
     * Passed to PlayerManager.play on each retry.
     */
    public final String logTag;

    /**
     * Holds the three values for the listener's lifetime; the only state changed later is the
     * fragment's counter.
     */
    public EditorPlayerListener2(EditorFragment fragment, String tag, String logTag) {
        this.fragment = fragment;
        this.tag = tag;
        this.logTag = logTag;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        Player.Listener.super.onAudioSessionIdChanged(sessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    /**
     * onEvents is left at the default, so batched events get no handling beyond onPlayerError.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    /**
     * Starting to play again does not clear errorCount, so failures spread over a session add up
     * toward the limit.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * Loading changes are ignored; a stalled load that raises no error never starts a retry.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekPosition) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekPosition);
    }

    /**
     * Moving to another media item does not reset errorCount either.
     */
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Playback state changes, including reaching the end, never reset errorCount; only
        // exhausting the retries does.
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        EditorFragment editor = this.fragment;
        if (editor.errorCount > 10) {
            EditorFragment.showProcessingError(editor);
            StringUtils.logToCrashlytics(DebugLog.buildErrorMessage("NEWEditorFragment", error, this.tag), FirebaseCrashlytics.getInstance());
            // Resetting here lets the retry cycle restart instead of reporting every following
            // error.
            editor.errorCount = 0;
        } else {
            // Replays on the same player view with this listener's logTag; the count is raised
            // after the call, so an exception thrown by play leaves it unchanged.
            PlayerManager.getInstance().play(editor.playerView, false, 0, this.logTag, null, 2, true);
            editor.errorCount++;
        }

    }

    /**
     * Left at the default, so retry counting happens only in onPlayerError.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    /**
     * The combined play-when-ready and state callback is also left at the default, so state
     * tracking adds no retries.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long increment) {
        Player.Listener.super.onSeekBackIncrementChanged(increment);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long increment) {
        Player.Listener.super.onSeekForwardIncrementChanged(increment);
    }


    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(enabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }
}
