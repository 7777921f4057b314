/*
 * Holds the suspended state of EmitFlow.emit: label tracks the resume point, and L$0 and L$1 hold
 * the saved locals.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    Object result;
    final EmitFlow this$0;
    int label;

    Object L$0;
    Object L$1;

    public EmitContinuation(EmitFlow emitFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so emit reuses this continuation
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
