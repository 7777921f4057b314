package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A select in progress; its context is the one undelivered elements are reported in.
 */
public interface SelectFunction {
    /**
     * The select may be absent; SelectResultFunction then reports in the empty context.
     */
    CoroutineContext getContext();
}
