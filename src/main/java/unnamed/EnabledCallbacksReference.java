/*
 * Wraps an OnBackPressedDispatcher as a no-argument Kotlin function. Invoking it calls the
 * dispatcher's updateEnabledCallbacks and returns Unit, so the receiver given to the constructor
 * must be that dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnabledCallbacksReference extends FunctionReferenceBase implements Function0 {
    public EnabledCallbacksReference(Object obj) {
        super(0, obj, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        invokeCallbacks();
        return Unit.INSTANCE;
    }

    public final void invokeCallbacks() {
        ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
    }
}
