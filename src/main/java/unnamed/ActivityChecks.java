package unnamed;

import android.content.Context;

/**
 * Activity checks of the stock-video screens (AppUtils' logic).
 */
public final class ActivityChecks {
    /** Read before the free-reward check; these checks keep no state, so it stays 0. */
    public static final int state = 0;

    private ActivityChecks() {
    }

    /**
     * All four checks run the same test, so for a given context they always agree.
     */
    public static boolean isValid(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityValid(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextValid(context);
    }

    public static boolean isActivityUsable(Context context) {
        return AppUtils.isContextValid(context);
    }
}
