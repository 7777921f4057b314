package unnamed;

/**
 * Failure recorded when a future could not be completed; it carries no stack trace.
 */
public final class FutureFailureException extends Throwable {
    public FutureFailureException(String message) {
        super(message);
    }

    /**
     * Skips capturing the stack, so each instance is cheap and its trace is empty.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
