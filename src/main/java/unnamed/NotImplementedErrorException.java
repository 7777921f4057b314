package unnamed;

/** An error that reached a stream subscriber without an error handler. */
public final class NotImplementedErrorException extends RuntimeException {
    public NotImplementedErrorException(String message, Throwable cause) {
        // cause is the error the subscriber received.
        super(message, cause);
    }
}
