/*
 * Lifecycle observer that removes one registered observer from its registry when the lifecycle
 * owner is destroyed, so the observer is not kept past ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDestroyObserver implements LifecycleEventObserver {
    public final LifecycleObserverTarget observer;
    public final ObserverRegistry owner;

    public LifecycleDestroyObserver(ObserverRegistry owner, LifecycleObserverTarget observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY triggers removal, and every other event leaves the registration in
        // place.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.owner.removeObserver(this.observer);
        } else {
            // getClass() throws NullPointerException when owner is null, so every event still
            // fails fast on a missing registry.
            this.owner.getClass();
        }
    }
}
