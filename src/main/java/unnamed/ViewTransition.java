package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A fragment view animating out of its container, and the effect to complete once it has ended. */
public final class ViewTransition {
    public final ViewGroup container;
    public final View view;
    /**
     * Completed only once the view's exit animation has ended.
     */
    public final Object effect;

    public ViewTransition(ViewGroup container, View view, Object effect) {
        this.container = container;
        this.view = view;
        this.effect = effect;
    }
}
