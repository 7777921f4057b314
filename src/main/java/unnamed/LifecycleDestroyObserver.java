package unnamed;

/**
 * Removes observer from owner on ON_DESTROY so it is not kept past the owner's lifetime. Other
 * events remove nothing.
 */
public final class LifecycleDestroyObserver implements LifecycleListener {
    public final LifecycleObserverTarget observer;
    public final ObserverRegistry owner;

    public LifecycleDestroyObserver(ObserverRegistry owner, LifecycleObserverTarget observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.owner.removeObserver(this.observer);
        } else {
            this.owner.getClass();
        }
    }
}
