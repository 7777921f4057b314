package unnamed;

import java.io.IOException;

/**
 * Thrown when an output has no room left for what is being written.
 */
public final class WriteOverflowException extends IOException {
    public WriteOverflowException(Throwable cause) {
        // The cause keeps the underlying error that ended the write.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
