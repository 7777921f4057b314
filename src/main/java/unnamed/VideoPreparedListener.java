/*
 * Forwards MediaPlayer's prepared callback to the static K4LVideoTrimmer.onVideoPrepared, passing
 * the trimmer captured at construction and the prepared player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.ui.videotrimmer.K4LVideoTrimmer;

public final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final K4LVideoTrimmer trimmer;

    public VideoPreparedListener(K4LVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        K4LVideoTrimmer.onVideoPrepared(this.trimmer, player);
    }
}
