/*
 * Holds the throwable a future failed with; the constructor rejects null through Preconditions,
 * and FALLBACK is a shared generic failure.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class FailureResult2 {
    public static final FailureResult2 FALLBACK = new FailureResult2(new FutureFailureException("Failure occurred while trying to finish a future."));
    public final Throwable throwable;

    public FailureResult2(Throwable th) {
        this.throwable = Preconditions.checkNotNull(th);
    }
}
