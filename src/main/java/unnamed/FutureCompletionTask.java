/*
 * Copies a watched future's outcome into its owner once that future finishes. While waiting, the
 * owner's value field holds this task, and run swaps the resolved result in with a
 * compare-and-set.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final AbstractFutureBase owner;
    public final ListenableFuture future;

    public FutureCompletionTask(AbstractFutureBase owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            // The owner is no longer waiting on this task.
            return;
        }
        Object newValue = AbstractFutureBase.resolve(future);
        // The swap only succeeds while the owner's value is still this task, so a value set
        // elsewhere meanwhile is kept and complete is skipped.
        if (AbstractFutureBase.helper.casValue(owner, this, newValue)) {
            AbstractFutureBase.complete(owner);
        }
    }
}
