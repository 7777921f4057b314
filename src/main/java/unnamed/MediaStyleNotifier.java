/*
 * Applies a media style to a notification: builds a Notification.MediaStyle from actionIndices and
 * mediaToken, then sets it on the platform Notification.Builder.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaStyleNotifier extends NotificationStyle {
    public int[] actionIndices;
    public MediaSessionCompat.Token mediaToken;

    @Override
    public final void apply(ImageLoader2 builder) {
        Notification.MediaStyle mediaStyle = MediaStyleHelper.configure(MediaStyleHelper.createMediaStyle(), this.actionIndices, this.mediaToken);
        // state must hold a Notification.Builder or this cast throws.
        Notification.Builder notificationBuilder = (Notification.Builder) builder.state;
        MediaStyleHelper.setStyle(notificationBuilder, mediaStyle);
    }
}
