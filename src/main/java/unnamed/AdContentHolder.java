package unnamed;

import android.content.Context;

/**
 * Holds the context an advertised app's link is opened from (ShapeSelectListener.deliver).
 */
public class AdContentHolder {
    /**
     * Nothing here sets it; it stays null until assigned.
     */
    public Context context;
}
