package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionEndListener2 extends TransitionAdapter {
    public final ArrayMapCompat transitions;
    public final TransitionStarter owner;

    public TransitionEndListener2(TransitionStarter transitionStarter, ArrayMapCompat transitionMap) {
        this.owner = transitionStarter;
        this.transitions = transitionMap;
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        ViewGroup viewGroup = this.owner.sceneRoot;
        ((ArrayList) this.transitions.getOrDefault(viewGroup, null)).remove(transition);
        transition.removeListener(this);
    }
}
