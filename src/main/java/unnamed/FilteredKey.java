/*
 * Pairs a coroutine context key with a safeCast function, unwrapping a nested key so that wrappers
 * never stack.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredKey implements Key {
    public final Function1 safeCast;
    // Always the innermost base key, never another FilteredKey
    public final CoroutineContext.Key baseKey;

    public FilteredKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // One level of unwrapping is enough, because every FilteredKey's baseKey was already
        // unwrapped by this same constructor.
        this.baseKey = baseKey instanceof FilteredKey ? ((FilteredKey) baseKey).baseKey : baseKey;
    }
}
