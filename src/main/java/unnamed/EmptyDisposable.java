package unnamed;

/**
 * Handle of work that was never scheduled: disposing it does nothing.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
