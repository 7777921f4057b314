/*
 * Error whose no-argument form carries "An operation is not implemented."; the mask constructor
 * uses that text whenever bit 1 is set, ignoring message.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotImplementedError extends Error {

    public NotImplementedError() {
        this(null, 1, null);
    }

    public NotImplementedError(String message) {
        super(message);
    }

    public NotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
