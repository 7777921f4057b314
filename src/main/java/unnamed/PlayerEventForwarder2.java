/*
 * ExoPlayer listener bound to an EditorFragment. Every callback but onRenderedFirstFrame forwards
 * to the Player.Listener default, which does nothing, so the class reacts only to a rendered first
 * frame. There it hides the fragment's progress bar and, while cropping with auto-play allowed,
 * shows the pause icon and resumes playback. The fragment's fields are read and written directly,
 * so the player must call back on the main thread for the view updates.
 */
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

public final class PlayerEventForwarder2 implements Player.Listener {
    /**
     * The fragment whose progressBar, isCropping, autoPlayDisabled and btnOptionO the first-frame
     * callback uses; fixed at construction.
     */
    public final EditorFragment host;

    public PlayerEventForwarder2(EditorFragment editorFragment) {
        this.host = editorFragment;
    }

    @Override
    public void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(final int n) {
        Player.Listener.super.onAudioSessionIdChanged(n);
    }

    @Override
    public void onAvailableCommandsChanged(final Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onCues(final CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    /**
     * Older list form of the cues callback, next to the CueGroup form above; both are no-ops here.
     */
    @Override
    public void onCues(final List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(final int n, final boolean b) {
        // Device volume level and whether the device is muted.
        Player.Listener.super.onDeviceVolumeChanged(n, b);
    }

    /**
     * ExoPlayer calls this after the individual callbacks for the events it groups, so logic added
     * here sees them together.
     */
    @Override
    public void onEvents(final Player player, final Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(final boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onIsPlayingChanged(final boolean b) {
        Player.Listener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onLoadingChanged(final boolean b) {
        // Older loading callback; onIsLoadingChanged above carries the same flag.
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(final long n) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(n);
    }

    @Override
    public void onMediaItemTransition(final MediaItem mediaItem, final int n) {
        // The int gives why the transition happened, and mediaItem may be null when the playlist
        // becomes empty.
        Player.Listener.super.onMediaItemTransition(mediaItem, n);
    }

    @Override
    public void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(final Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean b, final int n) {
        Player.Listener.super.onPlayWhenReadyChanged(b, n);
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(final int n) {
        // The int is a Player state: 1 idle, 2 buffering, 3 ready, 4 ended.
        Player.Listener.super.onPlaybackStateChanged(n);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(final int n) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(n);
    }

    @Override
    public void onPlayerError(final PlaybackException ex) {
        Player.Listener.super.onPlayerError(ex);
    }

    @Override
    public void onPlayerErrorChanged(final PlaybackException ex) {
        // Receives null when the error is cleared, as well as each new error.
        Player.Listener.super.onPlayerErrorChanged(ex);
    }

    @Override
    public void onPlayerStateChanged(final boolean b, final int n) {
        // Older combined form of playWhenReady and playback state, split into
        // onPlayWhenReadyChanged and onPlaybackStateChanged.
        Player.Listener.super.onPlayerStateChanged(b, n);
    }

    @Override
    public void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(final int n) {
        // Older reason-only form of the three-argument discontinuity callback below.
        Player.Listener.super.onPositionDiscontinuity(n);
    }

    @Override
    public void onPositionDiscontinuity(final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
        // Old and new positions plus the discontinuity reason, such as a seek or an automatic
        // transition.
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, n);
    }

    @Override
    public void onRenderedFirstFrame() {
        // The progress bar is hidden first, so it goes away even when playback is not resumed.
        final EditorFragment host = this.host;
        host.progressBar.setVisibility(View.GONE);
        // Playback resumes only while cropping and when auto-play has not been disabled; otherwise
        // the player is left as it is.
        if (host.isCropping && !host.autoPlayDisabled) {
            // The pause icon is set before resuming, so the button shows the playing state.
            host.btnOptionO.setImageResource(R.drawable.ic_video_pause);
            host.resumePlayback();
        }
    }

    @Override
    public void onRepeatModeChanged(final int n) {
        Player.Listener.super.onRepeatModeChanged(n);
    }

    @Override
    public void onSeekBackIncrementChanged(final long n) {
        Player.Listener.super.onSeekBackIncrementChanged(n);
    }

    @Override
    public void onSeekForwardIncrementChanged(final long n) {
        Player.Listener.super.onSeekForwardIncrementChanged(n);
    }


    @Override
    public void onShuffleModeEnabledChanged(final boolean b) {
        Player.Listener.super.onShuffleModeEnabledChanged(b);
    }

    @Override
    public void onSkipSilenceEnabledChanged(final boolean b) {
        Player.Listener.super.onSkipSilenceEnabledChanged(b);
    }

    @Override
    public void onSurfaceSizeChanged(final int n, final int n2) {
        // Width and height of the rendering surface, in pixels.
        Player.Listener.super.onSurfaceSizeChanged(n, n2);
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final int n) {
        Player.Listener.super.onTimelineChanged(timeline, n);
    }

    @Override
    public void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(final Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(final float n) {
        // Player volume, from 0 (silent) to 1 (full).
        Player.Listener.super.onVolumeChanged(n);
    }
}
