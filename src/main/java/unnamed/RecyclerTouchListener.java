package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes touch callbacks by type: 0 hands them to an ItemTouchHelper's own listener (its drag or
 * swipe), and any other value treats target as a PurchaseScreenFragment (the premium cards' auto
 * scroll). The target must match the type, or the casts throw ClassCastException.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final int type;
    public final Object target;

    public RecyclerTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (type) {
            case 0:
                helperListener().onTouchEvent(recyclerView, event);
                return;
            default:
                return;
        }
    }

    /** The ItemTouchHelper's own item-touch listener (private in the library), which drives its drag and swipe. */
    private RecyclerView.OnItemTouchListener helperListener() {
        return (RecyclerView.OnItemTouchListener) LibraryCalls.get(target, "mOnItemTouchListener");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (type) {
            case 0:
                return helperListener().onInterceptTouchEvent(recyclerView, event);
            default: {
                PurchaseScreenFragment purchaseScreenFragment = (PurchaseScreenFragment) target;
                try {
                    // Lifting the finger (1, UP) schedules the runnable after durationInMS. Any
                    // other action cancels it, so it runs only after the touch ends.
                    if (event.getAction() == 1) {
                        if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
                            purchaseScreenFragment.handler.postDelayed(purchaseScreenFragment.runnable, purchaseScreenFragment.durationInMS);
                        }
                    } else if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
                        purchaseScreenFragment.handler.removeCallbacks(purchaseScreenFragment.runnable);
                    }
                    // canScrollHorizontally(1) is false at the end edge. The pending runnable is
                    // then cancelled, even right after UP.
                    if (!recyclerView.canScrollHorizontally(1)) {
                        if (purchaseScreenFragment.handler != null && purchaseScreenFragment.runnable != null) {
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
                helperListener().onRequestDisallowInterceptTouchEvent(z);
                return;
            default:
                return;
        }
    }
}
