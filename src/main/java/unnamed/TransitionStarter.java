/*
 * Starts a pending transition on a scene root at its next pre-draw, or cleans up if the root is
 * detached first. Both handlers first unregister this object and remove the root from the
 * transitioning set. onPreDraw then goes on only if the root was still in that set: it adds the
 * transition to the root's running list, captures values, resumes transitions already running
 * there and plays. Detachment instead resumes running transitions and clears the transition's
 * values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        TransitionHelper.transitioningViews.remove(this.sceneRoot);
        ArrayList arrayList = (ArrayList) TransitionHelper.getRunningTransitions().getOrDefault(this.sceneRoot, null);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(this.sceneRoot);
            }
        }
        this.transition.clearValues(true);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // The removal result is the guard: if the root was no longer marked, the frame draws
        // without starting anything.
        if (!TransitionHelper.transitioningViews.remove(this.sceneRoot)) {
            return true;
        }
        ArrayMap runningTransitions = TransitionHelper.getRunningTransitions();
        ViewGroup viewGroup2 = this.sceneRoot;
        ArrayList arrayList = (ArrayList) runningTransitions.getOrDefault(viewGroup2, null);
        ArrayList arrayList2 = new ArrayList();
        boolean z = false;
        if (arrayList == null) {
            arrayList = new ArrayList();
            runningTransitions.put(viewGroup2, arrayList);
        } else if (arrayList.size() > 0) {
            z = true;
        }
        if (z) {
            // Earlier transitions are copied before this one is added, so only they are resumed
            // below.
            arrayList2.addAll(arrayList);
        }
        Transition transition2 = this.transition;
        arrayList.add(transition2);
        transition2.addListener(new TransitionEndListener2(this, runningTransitions));
        transition2.captureValues(viewGroup2, false);
        if (z) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup2);
            }
        }
        transition2.playTransition(viewGroup2);
        // Returning true lets this frame draw.
        return true;
    }
}
