/*
 * Smooth scroller whose behaviour follows mode. Modes 0 and 1 end a scroll on a snap helper's
 * final distance with a decelerate interpolator. Mode 2 asks CustomLinearLayoutManager for the
 * scroll direction. Speed per pixel and scroll-time caps also differ by mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.CustomLinearLayoutManager;

/**
 * Behaviour depends on mode, and target must be the matching type: PagerSnapHelper,
 * CenterSnapHelper or CustomLinearLayoutManager.
 */
public final class SnapSmoothScroller extends LinearSmoothScroller {

    public final int mode; //0- pager snap, 1- support snap, 2- custom linear layout manager
    public final Object target;

    public SnapSmoothScroller(Object target,Context context,int x) {
        super(context);
        mode = x;
        this.target = target;
    }
    
    @Override
	public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
		switch (mode) {
        	case 0: {//pager snap
				PagerSnapHelper snapHelper = (PagerSnapHelper)target;

				// The layout manager of the RecyclerView the helper is attached to (this scroller's).
				int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), targetView);
				final int dx = snapDistances[0];
				final int dy = snapDistances[1];
				// The duration is based on the longer axis; for dx = -300 and dy = 40 it is the
				// deceleration time for 300 px.
				final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
				// A zero time means the view is already snapped, so the action is left unchanged.
				if (time > 0) {
					action.update(dx, dy, time, mDecelerateInterpolator);
				}
				return;
			}
			case 1:	{//support snap
				CenterSnapHelper supportSnapHelper = (CenterSnapHelper)target;
				RecyclerView mRecyclerView;
				// Skipped when the helper is not attached to a RecyclerView.
				if ((mRecyclerView = supportSnapHelper.mRecyclerView) != null) {
					int[] snapDistances = supportSnapHelper.calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), targetView);
					final int dx = snapDistances[0];
					final int dy = snapDistances[1];
					final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
					if (time > 0) {
						action.update(dx, dy, time, mDecelerateInterpolator);
					}
				}
				return;
			}

			default: {
				super.onTargetFound(targetView, state, action);
				return;
			}

		}
	}

	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		switch (mode) {
			case 0:
			case 1:
				// Snap modes take 100/densityDpi ms per pixel, seven times faster than the
				// 700/densityDpi used otherwise; at 420 dpi that is about 0.238 versus 1.667 ms.
				return 100f / displayMetrics.densityDpi;
			default:
				return 700f / displayMetrics.densityDpi;

		}

	}

	@Override
	public int calculateTimeForScrolling(int dx) {
		switch (mode) {
			case 0:
				// In pager mode each scroll step lasts at most 100 ms.
				return Math.min(100, super.calculateTimeForScrolling(dx));
			default:
				return super.calculateTimeForScrolling(dx);


		}

	}

	@Override
	public PointF computeScrollVectorForPosition (int targetPosition) {
		switch (mode) {
			case 2:
				// Mode 2 takes the direction from the custom layout manager; other modes use
				// LinearSmoothScroller's lookup on the RecyclerView's layout manager.
				return ((CustomLinearLayoutManager)target).computeScrollVectorForPosition(targetPosition);
			default:
				return super.computeScrollVectorForPosition(targetPosition);
		}
	}
}
