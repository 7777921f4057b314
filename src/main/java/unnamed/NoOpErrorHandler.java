/*
 * Coroutine context element registered under the given key whose handleException ignores every
 * exception, so any error reaching it is dropped.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class NoOpErrorHandler extends AbstractCoroutineContextElement implements ThrowingHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
    }

    public NoOpErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
