package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/** Item animator that tracks its running move animations and reports when all of them are done. */
public abstract class ItemAnimator extends SimpleItemAnimator {
    /**
     * Holders whose move animation has not finished yet.
     */
    public final ArrayList<RecyclerView.ViewHolder> runningAnimations = new ArrayList<>();

    /** Reports one holder's move animation as finished. */
    public final void onItemAnimationFinished(RecyclerView.ViewHolder holder) {
        // Tells the RecyclerView this holder's move is done.
        dispatchMoveFinished(holder);
    }

    /** Tells the RecyclerView once no animation is running any more. */
    public final void checkAllFinished() {
        // isRunning comes from the subclass; call this after each animation ends so the last one
        // triggers the report.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
