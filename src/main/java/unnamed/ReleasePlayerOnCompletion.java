/*
 * Releases the media player as soon as playback completes, so the player cannot be used after
 * that.
 */
package unnamed;

import android.media.MediaPlayer;

public final class ReleasePlayerOnCompletion implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
