/*
 * Wraps one element a select clause received, with its scope and select, as a one-argument
 * function; invoking it with any cause hands the element to the scope's elementHandler, in the
 * select's context or in the empty context when select is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Cancellation handler of a select clause: hands a received element that was not delivered to the
 * scope's undelivered-element handler.
 */
public final class SelectResultFunction extends Lambda implements Function1 {
    final Object element;
    final CancellableScope scope;
    final SelectFunction select;

    public SelectResultFunction(Object element, CancellableScope scope, SelectFunction select) {
        super(1);
        this.element = element;
        this.scope = scope;
        this.select = select;
    }

    @Override
    public Object invoke(Object cause) {
        // Nothing is reported when element is the NONE marker or the scope has no handler; the
        // cause argument is never read.
        if (element != UndefinedMarker.NONE && scope.elementHandler != null) {
            OnUndeliveredElementKt.callUndeliveredElement(scope.elementHandler, element,
                    select != null ? select.getContext() : EmptyCoroutineContext.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
