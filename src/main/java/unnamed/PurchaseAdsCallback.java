package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

/** What a screen playing media through PlayerManager hears from the shared player. */
public interface PurchaseAdsCallback {
    /**
     * playbackState is one of ExoPlayer's Player.STATE_* values.
     */
    void onPlaybackStateChanged(int playbackState);

    void onPlayerError(ExoPlaybackException error);

    void onTimeLineChanged();

    /** The player was released. */
    void onPlayerDestroy();
}
