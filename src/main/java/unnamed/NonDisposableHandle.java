/*
 * Shared no-op handle: dispose does nothing, there is no parent, and notifyFailure returns false,
 * so callers can use INSTANCE where no real handle exists.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final Callback2 getParent() {
        return null;
    }

    @Override
    public final boolean notifyFailure(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
