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

/**
 * Player listener for the editor. Every callback is handed to PlayerEventForwarder with this
 * listener, except onPlayerError, which retries playback itself. Older Player.Listener callbacks
 * such as onLoadingChanged, onPlayerStateChanged and the List form of onCues are forwarded as
 * well.
 */
public final class EditorPlayerListener2 implements Player.Listener {
    public final EditorFragment fragment;
    public final String tag;
    public final String logTag;

    public EditorPlayerListener2(EditorFragment fragment, String tag, String logTag) {
        this.fragment = fragment;
        this.tag = tag;
        this.logTag = logTag;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        PlayerEventForwarder.onAudioAttributesChanged(this, attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        PlayerEventForwarder.onAudioSessionIdChanged(this, sessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventForwarder.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public final void onCues(List cues) {
        PlayerEventForwarder.onCues(this, cues);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerEventForwarder.onCues(this, cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventForwarder.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerEventForwarder.onDeviceVolumeChanged(this, volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventForwarder.onEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean b) {
        PlayerEventForwarder.onIsLoadingChanged(this, b);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventForwarder.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        PlayerEventForwarder.onLoadingChanged(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekPosition) {
        PlayerEventForwarder.onMaxSeekToPreviousPositionChanged(this, maxSeekPosition);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerEventForwarder.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventForwarder.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerEventForwarder.onMetadata(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerEventForwarder.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        PlayerEventForwarder.onPlaybackParametersChanged(this, parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerEventForwarder.onPlaybackStateChanged(this, state);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        PlayerEventForwarder.onPlaybackSuppressionReasonChanged(this, reason);
    }

    /**
     * Below the limit each error replays the player and increments playerErrorCount. Once the
     * count exceeds 10, which from 0 is the twelfth error, the error is shown and logged to
     * Crashlytics. The count is then reset to 0, so the next error starts a new round of retries.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        EditorFragment editor = this.fragment;
        if (editor.errorCount > 10) {
            EditorFragment.showProcessingError(editor);
            // The Crashlytics message carries this listener's tag.
            StringUtils.logToCrashlytics(DebugLog.buildErrorMessage("NEWEditorFragment", error, this.tag), FirebaseCrashlytics.getInstance());
            editor.errorCount = 0;
        } else {
            PlayerManager.getInstance().play(editor.playerView, false, 0, this.logTag, null, 2, true);
            editor.errorCount++;
        }

    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        PlayerEventForwarder.onPlayerErrorChanged(this, error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        PlayerEventForwarder.onPlayerStateChanged(this, playWhenReady, state);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventForwarder.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        PlayerEventForwarder.onPositionDiscontinuity(this, reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerEventForwarder.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerEventForwarder.onRenderedFirstFrame(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerEventForwarder.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long increment) {
        PlayerEventForwarder.onSeekBackIncrementChanged(this, increment);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long increment) {
        PlayerEventForwarder.onSeekForwardIncrementChanged(this, increment);
    }

    @Override
    public final void onSeekProcessed() {
        PlayerEventForwarder.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        PlayerEventForwarder.onShuffleModeEnabledChanged(this, enabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        PlayerEventForwarder.onSkipSilenceEnabledChanged(this, enabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerEventForwarder.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlayerEventForwarder.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        PlayerEventForwarder.onTrackSelectionParametersChanged(this, parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventForwarder.onTracksChanged(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventForwarder.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float f) {
        PlayerEventForwarder.onVolumeChanged(this, f);
    }
}
