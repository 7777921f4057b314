package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A Callback4 that handles a throwable for a context element. Implementations may throw reflection
 * exceptions.
 */
public interface ThrowingHandler extends Callback4 {
    void handleException(ContextElement context, Throwable th) throws IllegalAccessException, InvocationTargetException;
}
