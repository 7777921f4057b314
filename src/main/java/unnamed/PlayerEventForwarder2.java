package unnamed;

import android.view.View;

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
import com.invitationcardmaker.videomaker.R;

import java.util.List;

/**
 * Adapter for ExoPlayer's Player.Listener: every callback except onRenderedFirstFrame is passed
 * unchanged to PlayerEventDispatch together with this forwarder, so handlers there reach the
 * fragment through host.
 */
public final class PlayerEventForwarder2 implements Player.Listener {
    public final EditorFragment host;

    public PlayerEventForwarder2(EditorFragment editorFragment) {
        this.host = editorFragment;
    }

    @Override
    public void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        PlayerEventDispatch.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(final int n) {
        PlayerEventDispatch.onAudioSessionIdChanged(this, n);
    }

    @Override
    public void onAvailableCommandsChanged(final Player.Commands commands) {
        PlayerEventDispatch.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public void onCues(final CueGroup cueGroup) {
        PlayerEventDispatch.onCues(this, cueGroup);
    }

    /**
     * Deprecated list form; ExoPlayer may also call the CueGroup overload for the same cues, so
     * both are forwarded.
     */
    @Override
    public void onCues(final List list) {
        PlayerEventDispatch.onCues(this, list);
    }

    @Override
    public void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        PlayerEventDispatch.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(final int n, final boolean b) {
        PlayerEventDispatch.onDeviceVolumeChanged(this, n, b);
    }

    /**
     * ExoPlayer calls onEvents after the individual callbacks of the same batch, so state seen
     * here already reflects them.
     */
    @Override
    public void onEvents(final Player player, final Player.Events events) {
        PlayerEventDispatch.onEvents(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(final boolean b) {
        PlayerEventDispatch.onIsLoadingChanged(this, b);
    }

    @Override
    public void onIsPlayingChanged(final boolean b) {
        PlayerEventDispatch.onIsPlayingChanged(this, b);
    }

    /**
     * Deprecated twin of onIsLoadingChanged; both may fire for one loading change.
     */
    @Override
    public void onLoadingChanged(final boolean b) {
        PlayerEventDispatch.onLoadingChanged(this, b);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(final long n) {
        PlayerEventDispatch.onMaxSeekToPreviousPositionChanged(this, n);
    }

    @Override
    public void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        PlayerEventDispatch.onMediaItemTransition(this, mediaItem, n);
    }

    @Override
    public void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        PlayerEventDispatch.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public void onMetadata(final Metadata metadata) {
        PlayerEventDispatch.onMetadata(this, metadata);
    }

    /**
     * n is the change reason, not a state.
     */
    @Override
    public void onPlayWhenReadyChanged(final boolean b, final int n) {
        PlayerEventDispatch.onPlayWhenReadyChanged(this, b, n);
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        PlayerEventDispatch.onPlaybackParametersChanged(this, playbackParameters);
    }

    /**
     * n is one of Player's STATE_ constants.
     */
    @Override
    public void onPlaybackStateChanged(final int n) {
        PlayerEventDispatch.onPlaybackStateChanged(this, n);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(final int n) {
        PlayerEventDispatch.onPlaybackSuppressionReasonChanged(this, n);
    }

    @Override
    public void onPlayerError(final PlaybackException ex) {
        PlayerEventDispatch.onPlayerError(this, ex);
    }

    @Override
    public void onPlayerErrorChanged(final PlaybackException ex) {
        PlayerEventDispatch.onPlayerErrorChanged(this, ex);
    }

    /**
     * Deprecated combination of playWhenReady and playback state; the two newer callbacks report
     * the same change separately.
     */
    @Override
    public void onPlayerStateChanged(final boolean b, final int n) {
        PlayerEventDispatch.onPlayerStateChanged(this, b, n);
    }

    @Override
    public void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        PlayerEventDispatch.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    /**
     * Deprecated; the three-argument overload carries old and new positions for the same
     * discontinuity.
     */
    @Override
    public void onPositionDiscontinuity(final int n) {
        PlayerEventDispatch.onPositionDiscontinuity(this, n);
    }

    @Override
    public void onPositionDiscontinuity(final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
        PlayerEventDispatch.onPositionDiscontinuity(this, positionInfo, positionInfo2, n);
    }

    /**
     * The only callback handled here: the first decoded frame replaces the loading spinner.
     */
    @Override
    public void onRenderedFirstFrame() {
        final EditorFragment host = this.host;
        host.progressBar.setVisibility(View.GONE);
        // Playback resumes automatically only while cropping with auto-play not disabled; the icon
        // switches to pause first so the button matches the state playback moves into.
        if (host.isCropping && !host.autoPlayDisabled) {
            host.btnOptionO.setImageResource(R.drawable.ic_video_pause);
            host.resumePlayback();
        }
    }

    @Override
    public void onRepeatModeChanged(final int n) {
        PlayerEventDispatch.onRepeatModeChanged(this, n);
    }

    @Override
    public void onSeekBackIncrementChanged(final long n) {
        PlayerEventDispatch.onSeekBackIncrementChanged(this, n);
    }

    @Override
    public void onSeekForwardIncrementChanged(final long n) {
        PlayerEventDispatch.onSeekForwardIncrementChanged(this, n);
    }

    @Override
    public void onSeekProcessed() {
        PlayerEventDispatch.onSeekProcessed(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(final boolean b) {
        PlayerEventDispatch.onShuffleModeEnabledChanged(this, b);
    }

    @Override
    public void onSkipSilenceEnabledChanged(final boolean b) {
        PlayerEventDispatch.onSkipSilenceEnabledChanged(this, b);
    }

    /**
     * Width then height, in pixels.
     */
    @Override
    public void onSurfaceSizeChanged(final int n, final int n2) {
        PlayerEventDispatch.onSurfaceSizeChanged(this, n, n2);
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final int n) {
        PlayerEventDispatch.onTimelineChanged(this, timeline, n);
    }

    @Override
    public void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatch.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(final Tracks tracks) {
        PlayerEventDispatch.onTracksChanged(this, tracks);
    }

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
        PlayerEventDispatch.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public void onVolumeChanged(final float n) {
        PlayerEventDispatch.onVolumeChanged(this, n);
    }
}
