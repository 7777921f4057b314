package unnamed;

/**
 * Cancellation handler: it only acts when an element was actually held, meaning element is not the
 * NONE marker.
 */
public final class DisposeHandler extends FunctionLambda implements UnaryFunction {
    SelectFunction select;
    final Object element;
    final CancellableScope scope;

    /**
     * The selectFunction argument is not stored, so the select field stays null.
     */
    public DisposeHandler(Object obj, CancellableScope cancellableScope, SelectFunction selectFunction) {
        super(1);
        this.element = obj;
        this.scope = cancellableScope;
    }

    /**
     * Generic entry point: the argument is cast to Throwable, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Throwable th) {
        if (this.element != UndefinedMarker.NONE) {
            UnaryFunction handler = this.scope.elementHandler;
            throw null;
        }
    }
}
