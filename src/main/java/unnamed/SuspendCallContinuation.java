/*
 * Continuation for a suspend call on SuspendSource: on resume it stores the result, sets the sign
 * bit of label, and re-enters execute with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SuspendSource this$0;

    public SuspendCallContinuation(SuspendSource suspendSource, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
