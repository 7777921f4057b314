/*
 * Kotlin one-argument callback that, when run with a Throwable cause, hands a pending element back
 * to its scope's undelivered-element handler. The generic invoke casts its argument and forwards
 * to the typed one. UndefinedMarker.NONE marks the absence of an element, and then nothing is
 * reported.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class DisposeHandler extends Lambda implements Function1 {
    SelectFunction select;
    final Object element;
    final CancellableScope scope;

    public DisposeHandler(Object obj, CancellableScope cancellableScope, SelectFunction selectFunction) {
        super(1);
        this.element = obj;
        this.scope = cancellableScope;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes the cast, so a null cause is accepted.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // The cause itself is never passed to the handler; only the element is.
        if (this.element != UndefinedMarker.NONE) {
            Function1 handler = this.scope.elementHandler;
            // The select is never stored, so the undelivered element is reported without its context.
            OnUndeliveredElementKt.callUndeliveredElement(handler, this.element, EmptyCoroutineContext.INSTANCE);
        }
    }
}
