/*
 * Snaps a RecyclerView so that the item nearest the centre of the padded area lines up with that
 * centre. findSnapView picks the child whose centre is closest to the container's centre, and
 * calculateDistanceToFinalSnap gives the x and y scroll that centres it. After a fling,
 * findTargetSnapPosition picks the nearest child on the fling's side of the centre, or one step
 * past the visible one. Orientation helpers are cached for each layout manager and rebuilt when
 * the manager changes, and the attached RecyclerView is kept so createScroller can read its
 * context.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class CenterSnapHelper extends SnapHelper {
    /**
     * Cached helpers; each is reused only while its layoutManager is the one passed in, otherwise
     * it is replaced (orientation 0 for horizontal, 1 for vertical).
     */
    public OrientationHelperImpl verticalHelper;
    public OrientationHelperImpl horizontalHelper;
    /** The RecyclerView this helper is attached to (SnapHelper keeps its own copy private). */
    public RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Set before the super call, so createScroller sees the newly attached view; passing null
        // detaches and clears the field.
        this.mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns the signed offset of the child's centre from the container's centre; positive means
     * the child sits after the centre. Example: decorated start 100 and measurement 50 give 125,
     * and padding start 0 with total space 200 gives 100, so the result is 25. Integer halving
     * rounds odd sizes down.
     */
    public static int distanceFromCenter(@NonNull View targetView, OrientationHelperBase helper) {
        int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView)/2);
        int containerCenter = helper.getStartAfterPadding()
                + (helper.getTotalSpace()/2);
        return childCenter - containerCenter;
    }

    @Nullable
    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelperBase helper) {
        // Only attached children are scanned, not the whole adapter, and with none laid out there
        // is nothing to snap to.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closest = null;
        int containerCenter =
                helper.getStartAfterPadding()
                        + (helper.getTotalSpace()/2);
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child)/2);
            int absDistance = Math.abs(childCenter - containerCenter);
            // Strict less-than keeps the first child found on a tie, so of two children equally
            // far from the centre, the one with the lower child index wins.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closest = child;
            }
        }
        return closest;
    }

    public OrientationHelperBase getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new OrientationHelperImpl(layoutManager, 0);
        }
        return horizontalHelper;
    }

    public OrientationHelperBase getVerticalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new OrientationHelperImpl(layoutManager, 1);
        }
        return verticalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {

        // An axis the layout manager cannot scroll stays 0, so a vertical list only ever gets a y
        // distance.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceFromCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {

        // Vertical is checked first, so a manager that scrolls both ways snaps along its vertical
        // axis; one that scrolls neither way returns null and no snap happens.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    @Override
    public int findTargetSnapPosition(@NonNull RecyclerView.LayoutManager layoutManager,
                                      int velocityX,
                                      int velocityY) {
        // An empty adapter leaves no position to target.
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final OrientationHelperBase mHelper;
        if (layoutManager.canScrollVertically()) {
            mHelper =  getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            mHelper = getHorizontalHelper(layoutManager);
        } else {
            return RecyclerView.NO_POSITION;
        }

        if (mHelper == null) {
            return RecyclerView.NO_POSITION;
        }

        int childCount = layoutManager.getChildCount();

        View closestChildBeforeCenter = null;
        // The before-centre search starts at MIN_VALUE and keeps the largest non-positive
        // distance, while the after-centre search starts at MAX_VALUE and keeps the smallest
        // non-negative one; a child exactly at distance 0 fills both.
        int distanceBefore = Integer.MIN_VALUE;
        View closestChildAfterCenter = null;
        int distanceAfter = Integer.MAX_VALUE;

        // Find the first view before the center, and the first view after the center
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }

            int distance = distanceFromCenter(child, mHelper);

            if (distance <= 0 && distance > distanceBefore) {
                // Child is before the center and closer then the previous best
                distanceBefore = distance;
                closestChildBeforeCenter = child;
            }
            if (distance >= 0 && distance < distanceAfter) {
                // Child is after the center and closer then the previous best
                distanceAfter = distance;
                closestChildAfterCenter = child;
            }
        }

        // Return the position of the first child from the center, in the direction of the fling
        boolean forwardDirection;
        // Only a positive velocity counts as forward; a velocity of 0 is treated as backward.
        if(layoutManager.canScrollHorizontally()){
            forwardDirection = velocityX > 0;
        }else{ // can only scroll vertically
            forwardDirection = velocityY > 0;
        }

        if (forwardDirection && closestChildAfterCenter != null) {
            return layoutManager.getPosition(closestChildAfterCenter);
        }
        if (!forwardDirection && closestChildBeforeCenter != null) {
            return layoutManager.getPosition(closestChildBeforeCenter);
        }

        // There is no child in the direction of the fling. Either it doesn't exist (start/end of
        // the list), or it is not yet attached (very rare case when children are larger then the
        // viewport). Extrapolate from the child that exist.
        View visibleView = closestChildAfterCenter != null ? closestChildAfterCenter : closestChildBeforeCenter;
        if (visibleView == null) {
            return RecyclerView.NO_POSITION;
        }
        // Only one side was found here, so the target becomes the neighbour one step from this
        // visible child.
        int visiblePosition = layoutManager.getPosition(visibleView);

        // The layout counts as reversed when the scroll vector towards the last item points backwards
        boolean reverseLayout = false;
        int lastItemCount = layoutManager.getItemCount();
        // A manager that provides no scroll vector, or a null vector, is treated as not reversed.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(lastItemCount - 1);
            if (vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)) {
                reverseLayout = true;
            }
        }

        // The step is -1 when forwardDirection equals reverseLayout. Example: in a normal layout
        // (false), a backward fling (false) gives visiblePosition - 1 and a forward fling gives +
        // 1; a reversed layout flips both.
        int snapToPosition = visiblePosition
                + ((forwardDirection == reverseLayout) ? -1 : +1);

        // A step past either end, such as -1 from position 0 or itemCount from the last item,
        // returns NO_POSITION.
        if (snapToPosition < 0 || snapToPosition >= itemCount) {
            return RecyclerView.NO_POSITION;
        }
        return snapToPosition;
    }

    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // A null scroller means SnapHelper does not snap the fling; otherwise mRecyclerView must
        // already be attached, since its context is read.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new CenterSmoothScroller(this, mRecyclerView.getContext(), 0);
    }
}
