/*
 * Future whose pending description names the tag of the FutureCompleter reached through the
 * wrapper's owner reference, or gives a notice once that reference yields null.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The future behind a WeakFutureWrapper; while pending it prints the completer's tag.
 */
public final class DelegateFuture extends AbstractFuture<Object> {
    public final WeakFutureWrapper wrapper;

    public DelegateFuture(WeakFutureWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * AbstractFuture's toString calls this only while the future is not done.
     */
    @Override
    protected String pendingToString() {
        FutureCompleter completer = (FutureCompleter) wrapper.owner.get();
        return completer == null ? "Completer object has been garbage collected, future will fail soon"
                : "tag=[" + completer.tag + "]";
    }
}
