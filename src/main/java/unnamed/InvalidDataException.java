/*
 * IOException subclass that only carries a message string and adds no fields or behaviour.
 */
package unnamed;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public InvalidDataException(String str) {
        super(str);
    }
}
