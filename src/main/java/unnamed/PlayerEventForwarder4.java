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
import com.invitationcardmaker.videomaker.R;

import java.util.List;

/**
 * Player listener for an EditorFragment. Every callback except onRenderedFirstFrame goes to the
 * matching PlayerEventForwarder static method, with this listener as the first argument.
 */
public final class PlayerEventForwarder4 implements Player.Listener {
    public final EditorFragment fragment;

    public PlayerEventForwarder4(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerEventForwarder.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAudioSessionIdChanged(int i) {
        PlayerEventForwarder.onAudioSessionIdChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventForwarder.onAvailableCommandsChanged(this, commands);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(CueGroup cueGroup) {
        PlayerEventForwarder.onCues(this, cueGroup);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventForwarder.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceVolumeChanged(int i, boolean z) {
        PlayerEventForwarder.onDeviceVolumeChanged(this, i, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        // The player calls onEvents after the individual callbacks for the same batch of changes.
        PlayerEventForwarder.onEvents(this, player, events);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsLoadingChanged(boolean z) {
        PlayerEventForwarder.onIsLoadingChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        PlayerEventForwarder.onIsPlayingChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onLoadingChanged(boolean z) {
        // Deprecated variant of onIsLoadingChanged. The player may report the same change through
        // both, and both are forwarded.
        PlayerEventForwarder.onLoadingChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        // Value in milliseconds.
        PlayerEventForwarder.onMaxSeekToPreviousPositionChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        // mediaItem may be null; the int gives the transition reason.
        PlayerEventForwarder.onMediaItemTransition(this, mediaItem, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventForwarder.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMetadata(Metadata metadata) {
        PlayerEventForwarder.onMetadata(this, metadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        PlayerEventForwarder.onPlayWhenReadyChanged(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventForwarder.onPlaybackParametersChanged(this, playbackParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // The int is a Player.STATE_ constant, not a count.
        PlayerEventForwarder.onPlaybackStateChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        PlayerEventForwarder.onPlaybackSuppressionReasonChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        PlayerEventForwarder.onPlayerError(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        // Unlike onPlayerError, the error here is null when it is cleared.
        PlayerEventForwarder.onPlayerErrorChanged(this, playbackException);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean z, int i) {
        // Deprecated pair of onPlayWhenReadyChanged and onPlaybackStateChanged; the same change
        // can arrive here as well.
        PlayerEventForwarder.onPlayerStateChanged(this, z, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventForwarder.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(int i) {
        // Deprecated form of the three-argument onPositionDiscontinuity below, which carries the
        // old and new positions of the same jump.
        PlayerEventForwarder.onPositionDiscontinuity(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
        // Runs when the first frame is rendered. The progress bar is hidden (8 is View.GONE), and
        // playback resumes only when cropping is active and autoplay is not disabled.
        EditorFragment editorFragment = this.fragment;
        editorFragment.progressBar.setVisibility(8);
        if (editorFragment.isCropping && !editorFragment.autoPlayDisabled) {
            // The button shows the pause icon because playback is resumed right after.
            editorFragment.btnOptionO.setImageResource(R.drawable.ic_video_pause);
            editorFragment.resumePlayback();
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int i) {
        PlayerEventForwarder.onRepeatModeChanged(this, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekBackIncrementChanged(long j) {
        // Value in milliseconds.
        PlayerEventForwarder.onSeekBackIncrementChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekForwardIncrementChanged(long j) {
        // Value in milliseconds.
        PlayerEventForwarder.onSeekForwardIncrementChanged(this, j);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSeekProcessed() {
        // Deprecated seek notification, still forwarded.
        PlayerEventForwarder.onSeekProcessed(this);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean z) {
        PlayerEventForwarder.onShuffleModeEnabledChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlayerEventForwarder.onSkipSilenceEnabledChanged(this, z);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSurfaceSizeChanged(int i, int i2) {
        // Width and height in pixels.
        PlayerEventForwarder.onSurfaceSizeChanged(this, i, i2);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int i) {
        PlayerEventForwarder.onTimelineChanged(this, timeline, i);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerEventForwarder.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventForwarder.onTracksChanged(this, tracks);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventForwarder.onVideoSizeChanged(this, videoSize);
    }

    /**
     * Volume is a float from 0 to 1.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVolumeChanged(float f) {
        PlayerEventForwarder.onVolumeChanged(this, f);
    }

    /**
     * Deprecated list form of onCues; the CueGroup form above carries the same cues.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List list) {
        PlayerEventForwarder.onCues(this, list);
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        PlayerEventForwarder.onPositionDiscontinuity(this, positionInfo, positionInfo2, i);
    }
}
