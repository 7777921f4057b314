package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the rate-us dialog: the date formats its preferences store, a shared calendar and
 * context/keyboard checks.
 */
public final class RatingUtils {
    /** Day format of the stored show and feedback dates. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /** Format of the session start (first launch) time. */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * One Calendar, created when the class loads and shared by every caller; a change made by one
     * is seen by all.
     */
    public static final Calendar calendar = Calendar.getInstance();

    /** A day stored with dateFormat; null for an empty or unreadable text. */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return dateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isActive(Context context) {
        return ShareUtils.isContextAlive(context);
    }

    public static void hideKeyboard(Context context, View view) {
        // A null service is tolerated, but view must not be null since its window token is read.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
