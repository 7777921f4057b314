/*
 * Mutable holder filled field by field before a platform Notification.Builder is made from it. The
 * notification field carries the settings that Notification itself has fields for. The constructor
 * stamps the creation time and the default audio stream.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/** What a notification shows and does, gathered before a platform Notification.Builder is made from it. */
public final class NotificationSpec {
    public Context context;
    public String channelId;
    /** Holds when, icons, sound, vibration, lights, flags and defaults. */
    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public int priority;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean useChronometer;
    /**
     * The timestamp is shown unless a caller turns it off.
     */
    public boolean showWhen = true;
    public boolean localOnly;
    public String groupKey;
    public int color;
    public int visibility;
    public int badgeIcon;
    public boolean colorized;
    public boolean colorizedSet;
    public boolean allowSystemGeneratedContextualActions = true;
    public Bundle extras;
    /**
     * The lists start empty rather than null, so callers add to them without a check.
     */
    public ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
    public ArrayList<String> people = new ArrayList<>();
    /**
     * Raw list, so nothing checks the type of its elements.
     */
    public ArrayList persons = new ArrayList();

    public NotificationSpec(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // when defaults to the construction time, so a notification that never sets it shows when
        // this spec was built.
        notification.when = System.currentTimeMillis();
        // Notification.STREAM_DEFAULT is -1, the default audio stream for the notification's
        // sound.
        notification.audioStreamType = -1;
    }
}
