package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Source whose load suspends; the static form is the entry that continuations re-enter.
 */
public abstract class DataSource {
    public abstract Object load(Object key, Object options, Continuation continuation);

    /**
     * Dispatches to the instance's load, so a subclass override applies.
     */
    public static Object load(DataSource source, Object key, Object options, Continuation continuation) {
        return source.load(key, options, continuation);
    }
}
