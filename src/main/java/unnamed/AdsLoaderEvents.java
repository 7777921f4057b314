/*
 * Static hooks named after the ads loader listener's callbacks for load start, playback state
 * updates, load errors and load completion. Each takes the listener and the event data but has an
 * empty body, so a call has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class AdsLoaderEvents {
    public static void onLoadStarted(AdsLoader.EventListener eventListener) {
    }

    public static void onPlaybackStateUpdated(AdsLoader.EventListener eventListener, AdPlaybackState state) {
    }

    public static void onLoadError(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException exception, DataSpec dataSpec) {
    }

    public static void onLoadCompleted(AdsLoader.EventListener eventListener) {
    }
}
