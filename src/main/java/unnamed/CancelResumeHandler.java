/*
 * A one-argument function that resumes the stored continuation with Unit whenever it is invoked.
 * The Throwable it receives is ignored, so every call resumes it the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;

public final class CancelResumeHandler extends Lambda implements Function1 {
    final Continuation cont;

    public CancelResumeHandler(Continuation cont) {
        super(1);
        this.cont = cont;
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry point casts its argument, so passing anything other than a Throwable
        // or null throws ClassCastException.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        cont.resumeWith(Unit.INSTANCE);
    }
}
