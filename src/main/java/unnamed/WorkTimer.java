/*
 * Tracks a ten-minute timeout for each work spec id on one scheduled thread. startTimer records a
 * CancelWorkRunnable2 and a listener under the id and schedules the runnable. stopTimer drops both
 * entries. All map access happens while holding lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public final ScheduledExecutorService executor;
    public final HashMap listeners;
    public final Object lock;
    /**
     * Maps each id to its scheduled runnable; an entry here means a timer is active for that id.
     */
    public final HashMap timeoutFutures;

    static {
        Logger2.createTag("WorkTimer");
    }

    public WorkTimer() {
        TimerThreadFactory threadFactory = new TimerThreadFactory();
        threadFactory.threadCount = 0;
        this.timeoutFutures = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, WorkFutureRef listener) {
        synchronized (this.lock) {
            Logger2.getInstance().logDebug();
            // Clears any earlier entries for the id first, so a restart leaves only the new pair.
            // The nested synchronized block reenters the same lock.
            stopTimer(workSpecId);
            CancelWorkRunnable2 cancelWorkRunnable = new CancelWorkRunnable2(this, workSpecId);
            this.timeoutFutures.put(workSpecId, cancelWorkRunnable);
            this.listeners.put(workSpecId, listener);
            // 600000 ms is ten minutes.
            this.executor.schedule(cancelWorkRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            CancelWorkRunnable2 runnable = (CancelWorkRunnable2) this.timeoutFutures.remove(workSpecId);
            // The listener is dropped only when a timer was recorded, so stopping an unknown id
            // does nothing.
            if (runnable != null) {
                Logger2.getInstance().logDebug();
                this.listeners.remove(workSpecId);
            }
        }
    }
}
