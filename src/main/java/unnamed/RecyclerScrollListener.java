package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the purchase screen's PRO card list (kind 1): dragging stops the automatic
 * scroll, which resumes once the list settles short of its end.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final PurchaseScreenFragment fragment;
    public final int kind;

    public RecyclerScrollListener(PurchaseScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        PurchaseScreenFragment fragment = this.fragment;
        // Nothing to do until the fragment has set up its auto-scroll handler and runnable.
        if (fragment.handler == null || fragment.runnable == null) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.handler.removeCallbacks(fragment.runnable);
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollHorizontally(1)) {
            // Removing before posting keeps a single pending auto-scroll.
            fragment.handler.removeCallbacks(fragment.runnable);
            fragment.handler.postDelayed(fragment.runnable, fragment.durationInMS);
        }
    }
}
