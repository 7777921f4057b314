package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Routes touch callbacks by type: 0 drives an ItemTouchHelper drag or swipe, and any other value
 * treats target as a PurchaseScreenFragment. The target must match the type, or the casts throw
 * ClassCastException.
 */
public final class RecyclerTouchListener implements RecyclerTouchListener2 {
    public final int type;
    public final Object target;

    public RecyclerTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTouchEvent2(MotionEvent event) {
        switch (type) {
            case 0: {
                ItemTouchHelper fontTouchHelper = (ItemTouchHelper) target;
                ((GestureDetector) fontTouchHelper.gestureDetector.detector).onTouchEvent(event);
                VelocityTracker velocityTracker = fontTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // With no active pointer, only the detector and the velocity tracker see the
                // event.
                if (fontTouchHelper.activePointerId == -1) {
                    return;
                }
                int actionMasked = event.getActionMasked();
                int findPointerIndex = event.findPointerIndex(fontTouchHelper.activePointerId);
                if (findPointerIndex >= 0) {
                    fontTouchHelper.checkSelectForSwipe(actionMasked, findPointerIndex, event);
                }
                RecyclerView.ViewHolder viewHolder = fontTouchHelper.selected;
                if (viewHolder == null) {
                    return;
                }
                // Masked actions are 1 UP, 2 MOVE, 3 CANCEL and 6 POINTER_UP. UP and CANCEL both
                // reach the deselect below, and any other action returns early.
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3) {
                            VelocityTracker velocityTracker2 = fontTouchHelper.velocityTracker;
                            if (velocityTracker2 != null) {
                                // CANCEL discards the collected samples, then falls through to
                                // deselect like UP.
                                velocityTracker2.clear();
                            }
                        } else if (actionMasked != 6) {
                            return;
                        } else {
                            int actionIndex = event.getActionIndex();
                            // When the lifted pointer was the active one, the other first pointer
                            // takes over. Lifting index 0 makes index 1 active, and lifting any
                            // other index makes index 0 active.
                            if (event.getPointerId(actionIndex) == fontTouchHelper.activePointerId) {
                                int i = 0;
                                if (actionIndex == 0) {
                                    i = 1;
                                }
                                fontTouchHelper.activePointerId = event.getPointerId(i);
                                fontTouchHelper.updateDxDy(fontTouchHelper.selectedFlags, actionIndex, event);
                                return;
                            }
                            return;
                        }
                    } else if (findPointerIndex >= 0) {
                        fontTouchHelper.updateDxDy(fontTouchHelper.selectedFlags, findPointerIndex, event);
                        fontTouchHelper.moveIfNecessary(viewHolder);
                        // Remove the callback before running it so at most one is queued. Running
                        // it now lets the scroll react on this move.
                        fontTouchHelper.recyclerView.removeCallbacks(fontTouchHelper.scrollRunnable);
                        fontTouchHelper.scrollRunnable.run();
                        fontTouchHelper.recyclerView.invalidate();
                        return;
                    } else {
                        return;
                    }
                }
                // Clear the selection and the active pointer together so later events stop at the
                // early return.
                fontTouchHelper.select(null, 0);
                fontTouchHelper.activePointerId = -1;
                return;
            }
            default: {
                PurchaseScreenFragment.access$600();
                return;
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        SwipeAnimation swipeAnimation;
        switch (type) {
            case 0: {
                ItemTouchHelper fontTouchHelper = (ItemTouchHelper) target;
                ((GestureDetector) fontTouchHelper.gestureDetector.detector).onTouchEvent(event);
                int actionMasked = event.getActionMasked();
                // DOWN (0) starts a gesture: it records pointer 0 and the origin, and replaces the
                // velocity tracker.
                if (actionMasked == 0) {
                    fontTouchHelper.activePointerId = event.getPointerId(0);
                    fontTouchHelper.initialTouchX = event.getX();
                    fontTouchHelper.initialTouchY = event.getY();
                    VelocityTracker velocityTracker = fontTouchHelper.velocityTracker;
                    if (velocityTracker != null) {
                        // Recycle the old tracker before obtaining a new one so it goes back to
                        // the pool.
                        velocityTracker.recycle();
                    }
                    fontTouchHelper.velocityTracker = VelocityTracker.obtain();
                    if (fontTouchHelper.selected == null) {
                        ArrayList arrayList = fontTouchHelper.recoverAnimations;
                        swipeAnimation = null;
                        if (!arrayList.isEmpty()) {
                            View childView = fontTouchHelper.findChildView(event);
                            // Search newest first so the latest recover animation for the touched
                            // view wins.
                            for (int size = arrayList.size() - 1; size >= 0; size--) {
                                SwipeAnimation candidate = (SwipeAnimation) arrayList.get(size);
                                if (candidate.viewHolder.itemView == childView) {
                                    swipeAnimation = candidate;
                                    break;
                                }
                            }
                        }
                        if (swipeAnimation != null) {
                            // Shift the origin by the item's current translation so the drag
                            // resumes from where the item sits. For example, a touch at 300 with
                            // translateX 120 gives an origin of 180.
                            fontTouchHelper.initialTouchX -= swipeAnimation.translateX;
                            fontTouchHelper.initialTouchY -= swipeAnimation.translateY;
                            RecyclerView.ViewHolder viewHolder = swipeAnimation.viewHolder;
                            fontTouchHelper.endRecoverAnimation(viewHolder, true);
                            // clearView runs only if the view was still awaiting cleanup, so it is
                            // not called twice.
                            if (fontTouchHelper.pendingCleanup.remove(viewHolder.itemView)) {
                                fontTouchHelper.callback.clearView(fontTouchHelper.recyclerView, viewHolder);
                            }
                            fontTouchHelper.select(viewHolder, swipeAnimation.actionState);
                            fontTouchHelper.updateDxDy(fontTouchHelper.selectedFlags, 0, event);
                        }
                    }
                } else if (actionMasked != 3 && actionMasked != 1) {
                    int pointerId = fontTouchHelper.activePointerId;
                    if (pointerId != -1) {
                        int findPointerIndex = event.findPointerIndex(pointerId);
                        if (findPointerIndex >= 0) {
                            fontTouchHelper.checkSelectForSwipe(actionMasked, findPointerIndex, event);
                        }
                    }
                } else {
                    fontTouchHelper.activePointerId = -1;
                    fontTouchHelper.select(null, 0);
                }
                VelocityTracker velocityTracker2 = fontTouchHelper.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(event);
                }
                // Intercepts only while an item is selected.
                return fontTouchHelper.selected != null;
            }
            default: {
                PurchaseScreenFragment.access$600();
                PurchaseScreenFragment purchaseScreenFragment = (PurchaseScreenFragment) target;
                try {
                    // Lifting the finger (1, UP) schedules the runnable after durationInMS. Any
                    // other action cancels it, so it runs only after the touch ends.
                    if (event.getAction() == 1) {
                        PurchaseScreenFragment.access$600();
                        if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
                            purchaseScreenFragment.handler.postDelayed(purchaseScreenFragment.runnable, purchaseScreenFragment.durationInMS);
                        }
                    } else if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
                        purchaseScreenFragment.handler.removeCallbacks(purchaseScreenFragment.runnable);
                    }
                    // canScrollHorizontally(1) is false at the end edge. The pending runnable is
                    // then cancelled, even right after UP.
                    if (!recyclerView.canScrollHorizontally(1)) {
                        PurchaseScreenFragment.access$600();
                        if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
                            PurchaseScreenFragment.access$600();
                            purchaseScreenFragment.handler.removeCallbacks(purchaseScreenFragment.runnable);
                            return false;
                        }
                        return false;
                    }
                    // This branch never intercepts. Errors are printed and also yield false.
                    return false;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return false;
                }
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
        switch (type) {
            case 0:
                // A child disallowing interception ends any current drag or swipe.
                if (z) {
                    ((ItemTouchHelper) target).select(null, 0);
                    return;
                }
                return;
            default:
                PurchaseScreenFragment.access$600();
                return;
        }
    }
}
