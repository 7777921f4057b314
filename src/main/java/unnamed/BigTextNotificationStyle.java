/*
 * Adds a big-text expanded layout to a notification. The builder is taken from the holder's state
 * and wrapped in Notification.BigTextStyle with the stored title and text.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextNotificationStyle extends NotificationStyle {
    public CharSequence bigText;

    public BigTextNotificationStyle() {
    }

    @Override
    public final void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }

    @Override
    public final void apply(ImageLoader2 builderHolder) {
        // The holder's state must be a Notification.Builder. Constructing the style with that
        // builder attaches it, so the returned object needs no further use.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle((Notification.Builder) builderHolder.state).setBigContentTitle(this.bigContentTitle).bigText(this.bigText);
        // The summary line is added only when a summary was set, so an unset summary adds none.
        if (this.summaryTextSet) {
            bigTextStyle.setSummaryText(this.summaryText);
        }
    }

    @Override
    public final String getStyleName() {
        return "VF";
    }
}
