package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended FlowKt.emitAll (collector, channel) call across resumptions in
 * its fields.
 */
public final class SuspendRestartContinuation extends ContinuationImpl {
    Object first;
    Object second;
    Object third;
    boolean flag;
    int label;
    Object result;
    
    public SuspendRestartContinuation(Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, while the lower bits of label still hold
        // the suspension point.
        this.label |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.FlowKt.emitAll((kotlinx.coroutines.flow.FlowCollector) null, (kotlinx.coroutines.channels.ReceiveChannel) null, this);
    }
}
