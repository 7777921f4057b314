/*
 * Keeps one shared ExoPlayer session bound to a StyledPlayerView and relays selected player events
 * to a PurchaseAdsCallback. play is the entry point: it releases any previous player, builds a new
 * one for the given view, loads one media URI and binds the video surface, in that order. The
 * static instance and the public player, view, surface, listener and context fields are the shared
 * state every method reads. context has to be assigned from outside before play or setupPlayer
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Owns one ExoPlayer and listens to it. Most callbacks go only to the listener defaults. Playback
 * state reaches only the PurchaseAdsCallback, while errors and timeline changes go to both.
 */
public final class PlayerManager implements Player.Listener {

    /**
     * Created lazily by getInstance and never reset by releasePlayer, so the same manager is
     * reused across plays.
     */
    public static PlayerManager instance;
    /**
     * Null before setupPlayer and after releasePlayer; each method that uses it checks for null
     * first.
     */
    public ExoPlayer player;
    public StyledPlayerView playerView;
    /**
     * Set only from the view's getVideoSurfaceView in setupPlayer and not cleared by
     * releasePlayer, so it keeps its old value when a player is built without a view.
     */
    public View surfaceView;
    /**
     * Kept across releasePlayer, which notifies it, and replaced by prepareMedia.
     */
    public PurchaseAdsCallback listener;
    /**
     * Nothing in this class assigns it; setupPlayer needs it non-null for the track selector, the
     * renderers factory, the builder and the data source factory.
     */
    public Context context;


    /**
     * Creates the manager on the first call; later calls return that same object.
     */
    public static PlayerManager getInstance() {
        if (instance == null) instance = new PlayerManager();
        return instance;

    }


    /**
     * Has no effect when no player exists, as before play or after releasePlayer.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(playWhenReady);
        }

    }


    /**
     * Builds a fresh ExoPlayer with adaptive track selection, decoder fallback and a default media
     * source factory, then attaches it to playerView if one is set. It does not release an older
     * player; play calls releasePlayer first. Without a view the player exists but is shown
     * nowhere.
     */
    public final void setupPlayer(int resizeMode, boolean useController) {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context, trackSelectionFactory);
        // Decoder fallback lets the renderers try another decoder when the first one fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = (new DefaultRenderersFactory(this.context.getApplicationContext())).setEnableDecoderFallback(true);
        ExoPlayer newPlayer = (new ExoPlayer.Builder(this.context, renderersFactory)).setTrackSelector(trackSelector).setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this.context))).build();
        this.player = newPlayer;
        StyledPlayerView currentView = this.playerView;
        if (currentView != null) {
            currentView.setPlayer(newPlayer);
            currentView.setUseController(useController);
            currentView.setResizeMode(resizeMode);
            // Taken from the player view here so that attachSurface can bind it once media is
            // loaded.
            this.surfaceView = currentView.getVideoSurfaceView();
        }


    }

    public final boolean isPlaying() {
        Player currentPlayer = this.player;

        // False when no player exists; otherwise the player's own isPlaying.
        return currentPlayer != null && currentPlayer.isPlaying();

    }

    /**
     * Tears down the player and drops the view reference, then calls onPlayerDestroy on the
     * listener even when there was no player to release. Any Throwable is printed and swallowed,
     * so callers never see a failure from here.
     */
    public final void releasePlayer() {
        try {
            Player currentPlayer = this.player;
            if (currentPlayer != null) {
                // Clearing the items also resets the player's state before release() frees its
                // resources.
                currentPlayer.stop();
                currentPlayer.clearMediaItems();
                currentPlayer.release();
                // With the field nulled, later calls see no player and do nothing until
                // setupPlayer runs again.
                this.player = null;
            }

            if (playerView != null) {
                playerView = null;
            }

            // listener itself is not cleared, so inside play the previous listener receives
            // onPlayerDestroy before prepareMedia installs the new one.
            if (listener != null) {
                listener.onPlayerDestroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener first, so it is replaced even when the player is null or the URI is null
     * or empty, and then nothing else happens. Otherwise it loads exactly one item from the URI,
     * starts at position 0 of the first item at full volume and prepares the player.
     */
    public final void prepareMedia(String mediaURI, PurchaseAdsCallback listener, int loopingCount, boolean playWhenReady) {

        this.listener = listener;

        if (player != null && (mediaURI != null && mediaURI.length() > 0)) {

            MediaItem mediaItem = MediaItem.fromUri(mediaURI);

            // Existing items are removed first, so after setMediaItem the new URI is the only
            // item.
            if (player.getMediaItemCount() > 0) {
                player.clearMediaItems();
            }

            player.setMediaItem(mediaItem);
            // loopingCount is handed over unchanged as the player's repeat mode, so it is read as
            // one of Player's REPEAT_MODE values rather than a number of loops; for example 1
            // repeats the single item.
            player.setRepeatMode(loopingCount);
            player.setPlayWhenReady(playWhenReady);
            player.setVolume(1F);
            player.seekTo(0, 0L);
            // Registered before prepare so the first state and timeline changes already reach this
            // manager.
            player.addListener(this);
            player.prepare();

        }


    }

    /**
     * The order is fixed. The old session is released, then the new view is adopted, then the
     * player is built, which needs the view for attaching. Media is loaded next, which needs the
     * player, and the surface is bound last, which needs surfaceView from setup. Moving a step
     * earlier makes it find a null and quietly skip its work.
     */
    public final void play(StyledPlayerView playerView, boolean useController, int resizeMode, String mediaURI, final PurchaseAdsCallback listener, int loopingCount, boolean playWhenReady) {
        this.releasePlayer();
        this.playerView = playerView;
        this.setupPlayer(resizeMode, useController);
        this.prepareMedia(mediaURI, listener, loopingCount, playWhenReady);
        this.attachSurface();

    }

    public final void attachSurface() {

        // Only a SurfaceView is bound here; any other kind of surface view, or a missing player,
        // leaves the player's video output as it was.
        if (surfaceView != null && (player != null && surfaceView instanceof SurfaceView)) {
            player.setVideoSurfaceView((SurfaceView) surfaceView);
        }

    }


    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    /**
     * Events arrive here as a batch as well as through the individual callbacks; this manager acts
     * on none of them in batch form.
     */
    @Override
    public final void onEvents(Player eventPlayer, Player.Events events) {
        Player.Listener.super.onEvents(eventPlayer, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        // Loading progress stays inside the player and is not relayed.
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The listener is not told when playing starts or stops; isPlaying can be polled instead.
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Changes made through setPlayWhenReady or prepareMedia come back here and go no further
        // than the default.
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * Playback state goes only to the listener, not to the listener defaults.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {

        if (listener != null) {
            listener.onPlaybackStateChanged(playbackState);
        }

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The default runs first, then the listener gets the error cast to ExoPlaybackException;
        // with no listener the error reaches only the default.
        Player.Listener.super.onPlayerError(error);

        if (listener != null) {
            listener.onPlayerError((ExoPlaybackException) error);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The first rendered frame is not relayed, so the listener learns of progress only through
        // playback state changes.
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        // The repeat mode set in prepareMedia is reported here but not relayed.
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }


    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // The listener is told only that the timeline changed; neither the new timeline nor the
        // reason is handed on.
        Player.Listener.super.onTimelineChanged(timeline, reason);

        if (listener != null) {
            listener.onTimeLineChanged();
        }

    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Video size changes are not relayed; the player view handles its own layout.
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }


}
