/*
 * Coroutine context element that handles an exception for a context and may throw reflection
 * exceptions while doing so.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import kotlin.coroutines.CoroutineContext;

public interface ThrowingHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable th) throws IllegalAccessException, InvocationTargetException;
}
