/*
 * Notification-adapter hook that supplies no current content text: it returns null for every
 * adapter and player.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class PlayerNotificationDefaults {
    public static CharSequence getCurrentContentText(PlayerNotificationManager.MediaDescriptionAdapter adapter,
            Player player) {
        return null;
    }
}
