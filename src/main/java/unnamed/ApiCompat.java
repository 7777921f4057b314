/*
 * Static pass-through helpers that call Android platform APIs directly: rounded-corner lookups on
 * WindowInsets, building a ContentInfo and setting its extras, flags and link URI, and setting two
 * fields on a PlaybackMetrics builder. Each helper forwards its arguments unchanged and adds no
 * logic of its own.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiCompat {
    /**
     * Returns null when the display reports no rounded corner at that position.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * The int is the ContentInfo source constant, passed straight to the builder.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int n) {
        return new ContentInfo.Builder(clipData, n);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int n) {
        builder.setFlags(n);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long l) {
        builder.setNetworkBytesRead(l);
    }

    public static void setPlaybackStreamSource(PlaybackMetrics.Builder builder, int n) {
        builder.setStreamSource(n);
    }
}
