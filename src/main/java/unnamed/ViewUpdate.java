package unnamed;

import androidx.lifecycle.Observer;

/** A value to hand to an observer later. */
public final class ViewUpdate {
    /**
     * Only holds the pair. Nothing here calls the observer.
     */
    public final Observer observer;
    public final Object value;

    public ViewUpdate(Observer observer, Object value) {
        this.observer = observer;
        this.value = value;
    }
}
