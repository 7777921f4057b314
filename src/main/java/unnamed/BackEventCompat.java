package unnamed;

import android.window.BackEvent;

/** A back gesture's state: touch point, progress (0 to 1) and the edge it started from. */
public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        // The values are copied once here, and this object never reads the platform event again.
        this.touchX = backEvent.getTouchX();
        this.touchY = backEvent.getTouchY();
        this.progress = backEvent.getProgress();
        this.swipeEdge = backEvent.getSwipeEdge();
    }
}
