/*
 * Groups a GreedyWorkScheduler, a ShapeSelectListener owner and a raw pending-work map that starts
 * empty. Loading the class asks the androidx.work Logger for a prefixed tag, discards it, and sets
 * DEFAULT_ID to 0.
 */
package unnamed;

import java.util.HashMap;

public final class HostHolder {
    public static final int DEFAULT_ID;
    public final GreedyWorkScheduler schedulerHelper;
    public final HashMap pendingWork;
    public final ShapeSelectListener owner;

    static {
        DEFAULT_ID = 0;
        androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public HostHolder(GreedyWorkScheduler scheduler, ShapeSelectListener ui) {
        this.schedulerHelper = scheduler;
        this.owner = ui;
        this.pendingWork = new HashMap();
    }
}
