/*
 * Base class for suspending lambdas. It is a restricted continuation that records its arity for
 * FunctionBase and, when it has no completion, renders itself as a readable lambda string.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaContinuation extends RestrictedContinuationImpl implements FunctionBase {
    private final int arity;

    public LambdaContinuation(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Only an unbound instance (one with no completion) is rendered through Reflection as a
        // lambda; once bound, the superclass string is used.
        if (getCompletion() == null) {
            // Calling getClass throws if RenderingHolder.factory is null, before any rendering
            // happens.
            RenderingHolder.factory.getClass();
            String s = Reflection.renderLambdaToString(this);
            return s;
        }
        return super.toString();
    }

    public LambdaContinuation(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
}
