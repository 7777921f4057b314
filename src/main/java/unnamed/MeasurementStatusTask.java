/*
 * Coroutine body that, when invoked, reads the owner's manager field, so the owner must hold its
 * manager before this runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body: asks the measurement manager for the API status. */
public final class MeasurementStatusTask implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final MeasurementFuturesImpl owner;

    public MeasurementStatusTask(MeasurementFuturesImpl owner, Continuation<Object> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Integer> continuation) {
        // The continuation goes straight to the suspend call, so the result is either the status
        // or the coroutine-suspended marker, with the status then delivered later through the
        // continuation.
        return owner.manager.getMeasurementApiStatus(continuation);
    }
}
