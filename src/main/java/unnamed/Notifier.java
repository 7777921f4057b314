/*
 * Holds a shared date-time format pattern and has a constructor that only reads the activity's
 * content resolver.
 */
package unnamed;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Notifier {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public Notifier(Activity activity) {
        activity.getContentResolver();
    }
}
