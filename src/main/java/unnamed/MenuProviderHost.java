/*
 * Lets a provider be registered with a host and later unregistered.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(LifecycleObserverTarget provider);

    void removeMenuProvider(LifecycleObserverTarget provider);
}
