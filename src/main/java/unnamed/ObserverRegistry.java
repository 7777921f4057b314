package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps a menu host's providers; removing one invalidates the menu so it is rebuilt without it. */
public final class ObserverRegistry {
    public final CopyOnWriteArrayList<LifecycleObserverTarget> providers = new CopyOnWriteArrayList<>();
    public final Runnable onInvalidateMenu;

    public ObserverRegistry(Runnable onInvalidateMenu) {
        this.onInvalidateMenu = onInvalidateMenu;
    }

    public void removeObserver(LifecycleObserverTarget provider) {
        // Iteration over providers works on a snapshot, so a removal during a walk does not throw.
        providers.remove(provider);
        // The menu is invalidated even when the provider was not registered.
        onInvalidateMenu.run();
    }
}
