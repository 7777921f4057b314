package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Attached as suppressed to an unhandled coroutine exception to show the coroutine's context.
 */
public final class ExceptionContext extends RuntimeException {
    public final transient CoroutineContext context;

    public ExceptionContext(CoroutineContext context) {
        super(String.valueOf(context));
        this.context = context;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
