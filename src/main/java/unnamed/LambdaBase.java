/*
 * Base for Kotlin suspend lambdas: a ContinuationImpl that also reports a fixed arity through
 * FunctionBase. When it has no completion continuation, it prints as a lambda signature via
 * Reflection.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaBase extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public LambdaBase(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.ArityProvider
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    public LambdaBase(int i) {
        this(i, null);
    }
}
