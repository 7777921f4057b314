/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class MessageRuntimeException extends AndroidRuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
