/*
 * Static holders for screen size, display metrics and a scale factor starting at 1, shared by the
 * whole program; a Handler on the main looper is created at class load and not kept.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class ScreenMetrics {
    public static final Point screenSize = new Point();
    public static final DisplayMetrics displayMetrics = new DisplayMetrics();
    public static float scale = 1.0f;

    static {
        new Handler(Looper.getMainLooper());
    }
}
