package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Source of a suspending call with one argument.
 */
public interface SuspendSource {
    /**
     * Returns the result, or the suspension marker and resumes continuation later.
     */
    Object execute(Object argument, Continuation continuation);
}
