/*
 * Receives ExoPlayer callbacks for the editor's player and acts on only two of them, passing every
 * other event to the Player.Listener default method. When playback reaches the ready state it
 * hides the fragment's progress bar and, while cropping with auto-play allowed, shows the pause
 * icon and resumes playback. When a playback error arrives it retries through the shared
 * PlayerManager, counting attempts in the fragment's errorCount. Past a limit it shows an error,
 * logs the failure to Crashlytics and resets the counter. State lives on the fragment, so the
 * listener itself holds only the fragment and the tag.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.invitationcardmaker.videomaker.R;

import java.util.List;

public final class EditorPlayerListener implements Player.Listener {
    /**
     * Fragment whose views and flags the callbacks read and whose errorCount they change; set once
     * in the constructor and never reassigned.
     */
    public final EditorFragment fragment;

    /**
     * Tag passed unchanged to PlayerManager.play on each retry and to DebugLog.describe once the
     * error limit is passed, so both calls get the value this listener was built with.
     */
    public final String tag;

    public EditorPlayerListener(EditorFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * Like most overrides here, this one only calls the Player.Listener default, so it adds
     * nothing beyond what the interface defines; handling for this event would go here.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes arg1) {
        Player.Listener.super.onAudioAttributesChanged(arg1);
    }

    @Override
    public final void onAudioSessionIdChanged(int arg1) {
        Player.Listener.super.onAudioSessionIdChanged(arg1);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands arg1) {
        Player.Listener.super.onAvailableCommandsChanged(arg1);
    }

    @Override
    public final void onCues(CueGroup arg1) {
        Player.Listener.super.onCues(arg1);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo arg1) {
        Player.Listener.super.onDeviceInfoChanged(arg1);
    }

    @Override
    public final void onDeviceVolumeChanged(int arg1, boolean arg2) {
        Player.Listener.super.onDeviceVolumeChanged(arg1, arg2);
    }

    @Override
    public final void onEvents(Player arg1, Player.Events arg2) {
        Player.Listener.super.onEvents(arg1, arg2);
    }

    @Override
    public final void onIsLoadingChanged(boolean arg1) {
        Player.Listener.super.onIsLoadingChanged(arg1);
    }

    @Override
    public final void onIsPlayingChanged(boolean arg1) {
        Player.Listener.super.onIsPlayingChanged(arg1);
    }

    @Override
    public final void onLoadingChanged(boolean arg1) {
        Player.Listener.super.onLoadingChanged(arg1);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long arg1) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(arg1);
    }

    @Override
    public final void onMediaItemTransition(MediaItem arg1, int arg2) {
        Player.Listener.super.onMediaItemTransition(arg1, arg2);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata arg1) {
        Player.Listener.super.onMediaMetadataChanged(arg1);
    }

    @Override
    public final void onMetadata(Metadata arg1) {
        Player.Listener.super.onMetadata(arg1);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean arg1, int arg2) {
        Player.Listener.super.onPlayWhenReadyChanged(arg1, arg2);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters arg1) {
        Player.Listener.super.onPlaybackParametersChanged(arg1);
    }

    /**
     * Every state other than STATE_READY is ignored; only the ready state hides the progress bar
     * and may resume playback.
     */
    @Override
    public final void onPlaybackStateChanged(int arg1) {
        EditorFragment fragment = this.fragment;
        if (arg1 == Player.STATE_READY) {
            try {
                fragment.progressBar.setVisibility(View.GONE);

                // Both conditions must hold, cropping on and auto-play not disabled; if either
                // fails, playback is left as it is and only the progress bar is hidden.
                if (fragment.isCropping && !fragment.autoPlayDisabled) {
                    // The icon is set before resumePlayback, so the button already shows pause
                    // when playback restarts.
                    fragment.btnOptionO.setImageResource(R.drawable.ic_video_pause);
                    fragment.resumePlayback();
                }
            } catch (Throwable error) {
                // Any failure in these view updates is printed and swallowed, so it does not
                // escape into the player's listener dispatch.
                error.printStackTrace();
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int arg1) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(arg1);
    }

    /**
     * Each error either retries or gives up. Worked example: starting with errorCount at 0, errors
     * one to eleven each retry and raise it to 11, then the twelfth sees 11 > 10 and reports.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        EditorFragment fragment = this.fragment;

        // Retry playback until more than 10 errors occurred, then report and reset the counter
        if (fragment.errorCount > 10) {
            EditorFragment.showProcessingError(fragment);
            // The description combines a fixed label, the exception and the tag, and is recorded
            // through the Crashlytics instance.
            StringUtils.logError(DebugLog.describe("NEWEditorFragment", error, tag), FirebaseCrashlytics.getInstance());
            // Resetting lets the next error start a fresh round of up to eleven retries instead of
            // reporting on every later error.
            fragment.errorCount = 0;
        } else {
            // Asks the shared PlayerManager to play again on the fragment's player view with this
            // listener's tag; the count is raised after the call, so a throw from play leaves it
            // unchanged.
            PlayerManager.getInstance().play(fragment.playerView, false, 0, tag, null, 2, true);
            fragment.errorCount++;
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException arg1) {
        Player.Listener.super.onPlayerErrorChanged(arg1);
    }

    @Override
    public final void onPlayerStateChanged(boolean arg1, int arg2) {
        Player.Listener.super.onPlayerStateChanged(arg1, arg2);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata arg1) {
        Player.Listener.super.onPlaylistMetadataChanged(arg1);
    }

    @Override
    public final void onPositionDiscontinuity(int arg1) {
        Player.Listener.super.onPositionDiscontinuity(arg1);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int arg1) {
        Player.Listener.super.onRepeatModeChanged(arg1);
    }

    @Override
    public final void onSeekBackIncrementChanged(long arg1) {
        Player.Listener.super.onSeekBackIncrementChanged(arg1);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long arg1) {
        Player.Listener.super.onSeekForwardIncrementChanged(arg1);
    }


    @Override
    public final void onShuffleModeEnabledChanged(boolean arg1) {
        Player.Listener.super.onShuffleModeEnabledChanged(arg1);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean arg1) {
        Player.Listener.super.onSkipSilenceEnabledChanged(arg1);
    }

    @Override
    public final void onSurfaceSizeChanged(int arg1, int arg2) {
        Player.Listener.super.onSurfaceSizeChanged(arg1, arg2);
    }

    @Override
    public final void onTimelineChanged(Timeline arg1, int arg2) {
        Player.Listener.super.onTimelineChanged(arg1, arg2);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters arg1) {
        Player.Listener.super.onTrackSelectionParametersChanged(arg1);
    }

    @Override
    public final void onTracksChanged(Tracks arg1) {
        Player.Listener.super.onTracksChanged(arg1);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize arg1) {
        Player.Listener.super.onVideoSizeChanged(arg1);
    }

    @Override
    public final void onVolumeChanged(float arg1) {
        Player.Listener.super.onVolumeChanged(arg1);
    }

    /**
     * List-based cue callback, kept alongside the CueGroup overload above; both only defer to the
     * defaults.
     */
    @Override
    public final void onCues(List arg1) {
        Player.Listener.super.onCues(arg1);
    }

    /**
     * Three-argument discontinuity callback with old and new positions and a reason; like the
     * one-argument form above, it only calls the default.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }
}
