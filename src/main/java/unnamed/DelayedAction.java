package unnamed;

/**
 * Delayed re-enable of a debounced tap on the device-music list (SearchFragment): 0 and 1 let the
 * import and permission taps through again, 2 lets the next picked file be imported.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(SearchFragment fragment, int kind) {
        this.target = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other target type makes this a no-op.
        if (this.target instanceof SearchFragment) {
            SearchFragment fragment = (SearchFragment) this.target;
            // Kinds 0 and 1, and every kind other than 2, reopen the tap guard.
            if (this.kind == 2) {
                fragment.canImport = true;
            } else {
                fragment.clickEnabled = true;
            }
        }
    }
}
