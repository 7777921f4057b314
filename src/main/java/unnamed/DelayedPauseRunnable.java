package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Posted when the last activity pauses: if none resumed or started again meanwhile, the process
 * lifecycle moves to paused and then stopped.
 */
public final class DelayedPauseRunnable implements Runnable {
    public final ProcessLifecycleTracker tracker;
    public final int mode;

    public DelayedPauseRunnable(ProcessLifecycleTracker tracker, int mode) {
        this.tracker = tracker;
        this.mode = mode;
    }

    @Override
    public void run() {
        // No activity resumed during the delay, so pause is reported and recorded, allowing stop
        // to follow.
        if (tracker.resumedCount == 0) {
            tracker.firstResume = true;
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        // Stop is sent only after pause was reported and no activity is started. dispatchOnPause
        // records that stop was sent.
        if (tracker.startedCount == 0 && tracker.firstResume) {
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            tracker.dispatchOnPause = true;
        }
    }
}
