/*
 * Gesture listener that turns a long press on a RecyclerView child into a drag selection in
 * FontTouchHelper. It finds the pressed child and its holder, then checks that the callback allows
 * drag directions and that the first pointer is the helper's active one. It then resets the
 * helper's start point and deltas, and it selects the holder with state 2 when long-press drag is
 * enabled. onDown returns true so the detector keeps tracking the gesture and can report the long
 * press.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * When false, onLongPress does nothing.
     */
    public boolean enabled = true;
    public final FontTouchHelper helper;

    public LongPressDragListener(FontTouchHelper fontTouchHelper) {
        this.helper = fontTouchHelper;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        RecyclerView.ViewHolder childViewHolder;
        if (this.enabled) {
            FontTouchHelper fontTouchHelper = this.helper;
            View view = fontTouchHelper.findChildView(motionEvent);
            if (view != null && (childViewHolder = fontTouchHelper.recyclerView.getChildViewHolder(view)) != null) {
                DragCallback callback = fontTouchHelper.callback;
                View recyclerView = fontTouchHelper.recyclerView;
                int movementFlags = callback.getMovementFlags();
                WeakHashMap animatorMap = ViewCompatUtils.propertyAnimatorMap;
                // Only start a drag when the item has drag directions enabled
                if ((callback.convertToAbsoluteDirection(movementFlags, recyclerView.getLayoutDirection()) & 16711680) != 0 && motionEvent.getPointerId(0) == fontTouchHelper.activePointerId) {
                    int findPointerIndex = motionEvent.findPointerIndex(fontTouchHelper.activePointerId);
                    float x = motionEvent.getX(findPointerIndex);
                    float y = motionEvent.getY(findPointerIndex);
                    fontTouchHelper.initialTouchX = x;
                    fontTouchHelper.initialTouchY = y;
                    // Zeroing the deltas makes the drag offset count from this press point.
                    fontTouchHelper.dy = 0.0f;
                    fontTouchHelper.dx = 0.0f;
                    if (fontTouchHelper.callback.isLongPressDragEnabled()) {
                        fontTouchHelper.select(childViewHolder, 2);
                    }
                }
            }
        }
    }
}
