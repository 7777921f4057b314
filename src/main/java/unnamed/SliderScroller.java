package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Turns a pager's pages one after another: the page reached and what reschedules the next turn. */
public final class SliderScroller {
    /** Runs the next turn later (after the slide interval). */
    public interface Scheduler {
        /**
         * Each turn goes through this to schedule the next one.
         */
        void schedule(Runnable turn);
    }

    public ViewPager pager;
    public Scheduler scheduler;
    /**
     * The page reached; the next turn moves on from it.
     */
    public int pageIndex;

    public SliderScroller(ViewPager pager, Scheduler scheduler) {
        this.pager = pager;
        this.scheduler = scheduler;
    }
}
