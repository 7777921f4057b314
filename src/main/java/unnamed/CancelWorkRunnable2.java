/*
 * Handles a timeout for one work spec id. Under the owner's lock it removes the pending timeout
 * entry. If one was there, it removes the registered listener and interrupts it with the timeout
 * stop reason. Otherwise it only logs.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;

public final class CancelWorkRunnable2 implements Runnable {
    public final WorkTimer owner;

    public final String workSpecId;

    public CancelWorkRunnable2(WorkTimer workTimer, String workSpecId) {
        owner = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Holding owner.lock makes both map removals one step for any other code that synchronizes
        // on the same lock.
        synchronized (owner.lock) {
            // The removal doubles as the check: a timeout already cleared interrupts nothing.
            if (owner.timeoutFutures.remove(workSpecId) != null) {
                WorkFutureRef workListener = (WorkFutureRef) owner.listeners.remove(workSpecId);
                if (workListener != null) {
                    WorkerWrapper wrapper = (WorkerWrapper) workListener;
                    Logger2 logger = Logger2.getInstance();
                    logger.logDebug(new Throwable[0]);
                    wrapper.interrupt(WorkInfo.STOP_REASON_TIMEOUT);
                }
            } else {
                Logger2.getInstance().logDebug();
            }
        }
    }

}
