/*
 * Relays each result to whichever ResultCallback the shared AtomicReference holds at delivery
 * time, so the target can be set or swapped later; while it is empty, onResult throws
 * IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingFragmentCallback<T> extends ResultCallback<T> {
    public final AtomicReference<ResultCallback<T>> target;

    public ForwardingFragmentCallback(AtomicReference<ResultCallback<T>> target) {
        this.target = target;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(T result) {
        ResultCallback<T> target = this.target.get();
        if (target == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        target.onResult(result);
    }
}
