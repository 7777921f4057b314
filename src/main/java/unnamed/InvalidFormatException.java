/*
 * IOException subclass that only passes the given message to its superclass.
 */
package unnamed;

import java.io.IOException;

public final class InvalidFormatException extends IOException {
    public InvalidFormatException(String message) {
        super(message);
    }
}
