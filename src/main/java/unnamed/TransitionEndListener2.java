/*
 * Transition listener for the end of a transition. It removes that transition from the list the
 * shared map keeps for the owner's scene root, then unregisters itself.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public final class TransitionEndListener2 extends TransitionListenerAdapter {
    public final ArrayMap transitions;
    public final TransitionStarter owner;

    public TransitionEndListener2(TransitionStarter transitionStarter, ArrayMap transitionMap) {
        this.owner = transitionStarter;
        this.transitions = transitionMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The map must hold a list for the scene root; without one, getOrDefault returns null and
        // the remove call throws NullPointerException.
        ViewGroup viewGroup = this.owner.sceneRoot;
        ((ArrayList) this.transitions.getOrDefault(viewGroup, null)).remove(transition);
        // Unregistering after the first end means a reused transition will not call this listener
        // again.
        transition.removeListener(this);
    }
}
