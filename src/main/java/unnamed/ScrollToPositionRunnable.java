package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a RecyclerView to a position when run: mode 0 jumps there, any other mode scrolls
 * smoothly.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final int mode;

    /**
     * mode 0 jumps at once; any other value animates.
     */
    public ScrollToPositionRunnable(RecyclerView recyclerView, int position, int mode) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            recyclerView.scrollToPosition(position);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
