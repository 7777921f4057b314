package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Calls a suspending block with its receiver.
 */
public final class SuspendFunctions {
    /**
     * Only static use, so it is never instantiated.
     */
    private SuspendFunctions() {
    }

    /**
     * Invokes block (a suspend function of one receiver) with receiver; returns its result or the
     * suspension marker.
     */
    public static Object execute(Object block, Object receiver, Continuation continuation) {
        // block must be a Function2, or the cast throws. The continuation goes in as the second
        // argument.
        return ((Function2) block).invoke(receiver, continuation);
    }
}
