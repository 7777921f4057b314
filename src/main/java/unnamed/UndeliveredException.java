package unnamed;

/** An error that could not be delivered because its consumer was gone or there was none. */
public final class UndeliveredException extends IllegalStateException {
    public UndeliveredException(Throwable cause) {
        // The cause is kept, so the original error and its trace still show.
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
