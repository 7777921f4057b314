package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of a coroutine context element of type E.
 */
public interface Key<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
