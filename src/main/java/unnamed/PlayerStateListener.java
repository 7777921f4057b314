package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.invitationcardmaker.videomaker.R;

/**
 * Listener on the shared video player of VideoToolsFragment: hides the loading bar once the video
 * is ready and keeps the play/pause icon and the selected music in step with the video.
 */
public final class PlayerStateListener implements Player.Listener {
    public final VideoToolsFragment fragment;

    public PlayerStateListener(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Both views are null-checked, so callbacks that come before the fragment's views exist do
        // nothing.
        if (playbackState == Player.STATE_READY && fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (fragment.ivPlayPause != null) {
            fragment.ivPlayPause.setImageResource(isPlaying ? R.drawable.ic_seek_pause : R.drawable.obaudiopicker_ic_play);
        }
        // Music is started each time the video starts or resumes. Pausing the video does not stop
        // it here.
        if (isPlaying) {
            VideoToolsFragment.playSelectedMusic(fragment);
        }
    }
}
