package unnamed;

/**
 * Thrown by an exception handler to say it has fully handled the exception.
 */
public final class ExceptionProcessedSignal extends RuntimeException {
    public ExceptionProcessedSignal() {
        super(null, null, false, false);
    }
}
