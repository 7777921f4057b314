package unnamed;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public abstract class SphericalTouchHelper {
    public static boolean handleTouchEvent(TouchTracker.Listener listener, MotionEvent event) {
        return false;
    }
}
