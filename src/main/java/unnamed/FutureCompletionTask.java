package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionTask implements Runnable {
    public final Owner owner;
    public final ListenableFuture future;

    public FutureCompletionTask(Owner owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.task != this) {
            // The owner is no longer waiting on this task.
            return;
        }
        Object newValue = Owner.resolve(future);
        // The swap fails if the owner's value changed since the check above; only the caller that
        // wins runs complete.
        if (Owner.helper.casValue(owner, this, newValue)) {
            Owner.complete(owner);
        }
    }
}
