package unnamed;

public final class NoOpErrorHandler extends AbstractContextElement implements ThrowingHandler {
    @Override
    public final void handleException(ContextElement context, Throwable th) {
    }

    public NoOpErrorHandler(Key key) {
        super(key);
    }
}
