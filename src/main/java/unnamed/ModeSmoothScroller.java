/*
 * RecyclerView smooth scroller that moves a target view until its offset, computed by a helper
 * chosen by mode, reaches zero. It scrolls at a fixed 120 ms per inch. The speed feeds
 * LinearSmoothScroller's time calculations. onTargetFound turns the target's offsets on each
 * scrollable axis into one decelerating action.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class ModeSmoothScroller extends LinearSmoothScroller {
    public final int mode;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Time budget per inch of travel; divided by the screen density it gives milliseconds per
     * pixel.
     */
    public final float millisecondsPerInch;

    public ModeSmoothScroller(Context context, LinearLayoutManager layoutManager, int mode) {
        super(context);
        this.mode = mode;
        this.layoutManager = layoutManager;
        this.millisecondsPerInch = 120.0F;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Every mode returns the same speed. On a 480 dpi screen that is 120 / 480 = 0.25 ms per
        // pixel, so 1000 px of linear scrolling takes 250 ms.
        switch (mode) {
            case 0: {
                return this.millisecondsPerInch / (float) displayMetrics.densityDpi;
            }
            default: {
                return this.millisecondsPerInch / (float) displayMetrics.densityDpi;
            }
        }
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Mode 0 takes offsets from ContextUtils2.getCenterOffset. Any other mode takes
        // them from CenterSnapHelper.distanceFromCenter.
        switch (mode) {
            case 0: {
                // Axes the manager cannot scroll keep an offset of 0, so a vertical list never
                // moves sideways.
                int[] offsets = new int[2];
                RecyclerView.LayoutManager manager = this.layoutManager;
                if (manager.canScrollHorizontally()) {
                    offsets[0] = ContextUtils2.getCenterOffset(manager, view, new OrientationHelperImpl(manager, 0));
                }
                if (manager.canScrollVertically()) {
                    offsets[1] = ContextUtils2.getCenterOffset(manager, view, new OrientationHelperImpl(manager, 1));
                }
                int dx = offsets[0];
                int dy = offsets[1];
                // The longer axis sets the duration, and LinearSmoothScroller stretches the linear
                // time for deceleration. For example, 1000 px at 0.25 ms/px gives ceil(250 /
                // 0.3356) = 745 ms.
                int time = calculateTimeForDeceleration(
                        Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero distance gives zero time, and the action is left untouched because the
                // view is already in place.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
                return;
            }
            default: {
                int[] offsets = new int[2];
                RecyclerView.LayoutManager manager = this.layoutManager;
                if (manager.canScrollHorizontally()) {
                    // Same flow as mode 0, but the offsets come from CenterSnapHelper, which needs
                    // only the view and the axis helper.
                    offsets[0] = CenterSnapHelper.distanceFromCenter(view, new OrientationHelperImpl(manager, 0));
                }
                if (manager.canScrollVertically()) {
                    offsets[1] = CenterSnapHelper.distanceFromCenter(view, new OrientationHelperImpl(manager, 1));
                }
                int dx = offsets[0];
                int dy = offsets[1];
                int time = calculateTimeForDeceleration(
                        Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                    return;
                }
                return;
            }
        }
    }
}
