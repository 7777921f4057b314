/*
 * Coroutine body that hands the stored source Uri and input event to the owner's measurement
 * manager, suspending on the continuation it is invoked with.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body: registers an attribution source with the measurement manager. */
public final class RegisterSourceTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementFuturesImpl owner;
    public final Uri source;
    public final InputEvent event;

    /**
     * The completion continuation is not stored; invoke uses the continuation passed to it
     * instead.
     */
    public RegisterSourceTask(MeasurementFuturesImpl owner, Uri source, InputEvent event, Continuation<Object> completion) {
        this.owner = owner;
        this.source = source;
        this.event = event;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return owner.manager.registerSource(source, event, continuation);
    }
}
