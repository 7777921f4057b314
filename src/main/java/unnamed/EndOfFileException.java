/*
 * IOException with a fixed message saying a file ended unexpectedly.
 */
package unnamed;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    private static final long serialVersionUID = 1;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
