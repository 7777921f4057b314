/*
 * Runnable that, when the owning AudioTrimDialog still has a player, loads uri into it as a single
 * MediaItem and prepares it. If there is no player, the run does nothing.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public final class MediaPrepareTask implements Runnable {
    public final AudioTrimDialog owner;
    public final Uri uri;

    public MediaPrepareTask(AudioTrimDialog audioTrimDialog, Uri uri) {
        this.owner = audioTrimDialog;
        this.uri = uri;
    }

    @Override
    public final void run() {
        AudioTrimDialog audioTrimDialog = this.owner;
        if (audioTrimDialog.player != null) {
            DebugLog.log();
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            audioTrimDialog.player.setMediaItem(mediaItem);
            audioTrimDialog.player.prepare();
        }
    }
}
