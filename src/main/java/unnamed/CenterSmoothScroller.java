/*
 * Scrolls a RecyclerView toward a target position. Once the target view is laid out, it asks the
 * snap helper how far that view still is from its snap point. It then replaces the current action
 * with a decelerating scroll over exactly that distance.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** Smooth scroller of a CenterSnapHelper: once the target shows, it glides it to the centre. */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final CenterSnapHelper snapHelper;
    public final int mode;

    public CenterSmoothScroller(CenterSnapHelper snapHelper, Context context, int mode) {
        super(context);
        this.snapHelper = snapHelper;
        this.mode = mode;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Element 0 is the horizontal offset and element 1 the vertical offset still needed to
        // snap the target.
        int[] distances = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), targetView);
        int dx = distances[0];
        int dy = distances[1];
        // The time is based on the longer axis; for example, dx 300 and dy 0 give the deceleration
        // time for 300 px. A zero time means the target is already in place, and the action is
        // left unchanged.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }

    /** 100 ms per inch, as snap helpers scroll. */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // For example, at 420 dpi each pixel takes about 0.238 ms.
        return 100f / displayMetrics.densityDpi;
    }
}
