package unnamed;

import kotlin.coroutines.Continuation;

public abstract class LambdaContinuation extends BaseContinuation implements ArityProvider {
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
        // Only a continuation with no completion renders as lambda text; otherwise the base
        // toString is used.
        if (getCompletion() == null) {
            RenderingHolder.factory.getClass();
            String s = LambdaRenderer.renderLambdaToString(this);
            return s;
        }
        return super.toString();
    }

    public LambdaContinuation(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
}
