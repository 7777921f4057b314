/*
 * Models a closed result that carries an optional cause, with equality, hashing and printing all
 * taken from that cause alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two instances are equal when their causes match per Intrinsics.areEqual. A null cause hashes to 0.
 */
public final class ClosedFailure extends ResultState {
    public final Throwable cause;

    public ClosedFailure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        // Null and every other type fail the instanceof check, so they are never equal.
        if (!(o instanceof ClosedFailure)) {
            return false;
        }
        if (Intrinsics.areEqual(this.cause, ((ClosedFailure) o).cause)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null cause as Closed(null) rather than throwing.
        return "Closed(" + this.cause + ')';
    }
}
