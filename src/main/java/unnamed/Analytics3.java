package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

/**
 * Click tracker of the main screens: each call traces an event id with the view (or screen) it
 * came from.
 */
public final class Analytics3 {
    static Analytics3 instance;

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized Analytics3 getInstance() {
        if (instance == null) {
            instance = new Analytics3();
        }
        return instance;
    }

    /** Name of the source: a view's id entry name, an activity's class name, or its text. */
    static String name(Object source) {
        if (source instanceof View) {
            View view = (View) source;
            try {
                // A view without an id, or whose id has no resource entry, throws
                // NotFoundException and falls back to its class name.
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return view.getClass().getSimpleName();
            }
        }
        if (source instanceof Activity) {
            return source.getClass().getSimpleName();
        }
        // Any other source goes through String.valueOf; null gives "null".
        return String.valueOf(source);
    }

    public void trackClick(int event, Object source) {
        // Only written to logcat, nothing is sent to Firebase. Every other method here funnels
        // into this one.
        Log.d(Analytics.TAG, "event " + event + " from " + name(source));
    }

    public void logClick(int event, Object source) {
        trackClick(event, source);
    }

    public void logEvent(int event, Object source) {
        trackClick(event, source);
    }

    public void trackEvent(int event, Object source) {
        trackClick(event, source);
    }

    public void track(int event, Object source) {
        trackClick(event, source);
    }

    public void dispatch(int event, Object source) {
        trackClick(event, source);
    }
}
