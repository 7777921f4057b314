package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Builds the platform MediaStyle of a media notification.
 */
public final class MediaStyleHelper {
    private MediaStyleHelper() {
    }

    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /**
     * Sets the actions shown in the compact view and the media session, when given.
     */
    public static Notification.MediaStyle configure(Notification.MediaStyle style, int[] actionIndices,
            MediaSessionCompat.Token token) {
        if (actionIndices != null) {
            // The indices pick which of the notification's actions show in the compact view; the
            // platform shows at most three.
            style.setShowActionsInCompactView(actionIndices);
        }
        if (token != null) {
            // The compat token wraps a platform MediaSession.Token, which the platform style
            // needs; the cast relies on that.
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        return style;
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
