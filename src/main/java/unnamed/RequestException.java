package unnamed;

/** A failed request, thrown back to whoever started it. */
public class RequestException extends Exception {
    /**
     * The cause is kept for the caller to inspect.
     */
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
