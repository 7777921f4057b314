/*
 * Coroutine body that passes the stored trigger Uri to the owner's measurement manager, suspending
 * on the continuation given to invoke.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body: registers a trigger with the measurement manager. */
public final class RegisterTriggerTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementFuturesImpl owner;
    public final Uri trigger;

    /**
     * The completion argument is dropped; only the owner and the trigger are kept.
     */
    public RegisterTriggerTask(MeasurementFuturesImpl owner, Uri trigger, Continuation<Object> completion) {
        this.owner = owner;
        this.trigger = trigger;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return owner.manager.registerTrigger(trigger, continuation);
    }
}
