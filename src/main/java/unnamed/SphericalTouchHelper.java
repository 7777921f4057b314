/*
 * Touch hook that ignores its arguments and always reports the event as not handled.
 */
package unnamed;

import android.view.MotionEvent;


public abstract class SphericalTouchHelper {
    public static boolean handleTouchEvent(Object listener, MotionEvent event) {
        return false;
    }
}
