/*
 * Wraps an undelivered-element function, an element and a coroutine context as a one-argument
 * callback. When invoked, with any cause, it hands the element to the function. An exception
 * thrown by that function comes back wrapped and goes to the context's coroutine exception handler
 * rather than to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class CancellableResumeHandler extends Lambda implements Function1 {
    final Function1 function;
    final Object element;
    final CoroutineContext context;

    public CancellableResumeHandler(Function1 function, Object element, CoroutineContext context) {
        super(1);
        this.function = function;
        this.element = element;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        UndeliveredElementException tryResume;
        // Null means there is no earlier exception to combine a failure with.
        tryResume = OnUndeliveredElementKt.callUndeliveredElementCatchingException(function, element, null);
        if (tryResume != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, tryResume);
        }
    }
}
