package unnamed;

import android.view.View;

/**
 * Bounds of a view animated by its top-left and bottom-right corners; a corner update counts
 * in pendingUpdates (start) or expectedUpdates (end) until both corners have moved.
 */
public final class PointAnimState {
    public final View view;
    /**
     * startX and startY are the top-left corner; endX and endY are the bottom-right.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int pendingUpdates;
    public int expectedUpdates;

    public PointAnimState(View view) {
        this.view = view;
    }
}
