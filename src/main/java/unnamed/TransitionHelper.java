package unnamed;

import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionHelper {
   public static final AutoSceneTransition defaultTransition = new AutoSceneTransition();
   public static final ThreadLocal runningTransitions = new ThreadLocal<>();
   public static final ArrayList transitioningViews = new ArrayList<>();

   public static void beginTransition(ViewGroup viewGroup, Transition2 transition) {
      ArrayList views = transitioningViews;
      // Skips roots that already have a pending transition and roots not yet laid out.
      if (!views.contains(viewGroup) && viewGroup.isLaidOut()) {
         views.add(viewGroup);
         // Works on a clone, so neither the caller's transition nor the shared default is changed
         // by this run.
         Transition2 transitionCopy = (transition == null ? TransitionHelper.defaultTransition : transition).clone();

         ViewTransitionMap transitionMap = getRunningTransitions();
         ArrayList running = (ArrayList) transitionMap.getOrDefault(viewGroup, null);
         // Transitions already running on this root are paused before the new one captures its
         // start values.
         if (running != null && running.size() > 0) {
            for (Transition2 transition2 : (ArrayList<Transition2>) running) {
               transition2.pause(viewGroup);
            }
         }

         if (transitionCopy != null) {
            transitionCopy.captureValues(viewGroup, true);
         }

         int transitionCurrentScene = Ids.transition_current_scene;
         // The current-scene tag must be empty at this point; it is then cleared.
         ErrorCodes.requireNull(viewGroup.getTag(transitionCurrentScene));
         viewGroup.setTag(transitionCurrentScene, null);
         if (transitionCopy != null) {
            TransitionStarter starter = new TransitionStarter();
            starter.transition = transitionCopy;
            starter.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(starter);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(starter);
         }
      }

   }

   /**
    * Per-thread map held weakly: it can be collected when unused and is recreated on the next
    * call.
    */
   public static ViewTransitionMap getRunningTransitions() {
      ThreadLocal threadLocal = runningTransitions;
      Reference reference = (WeakReference) threadLocal.get();
      if (reference != null) {
         ViewTransitionMap existing = (ViewTransitionMap) reference.get();
         if (existing != null) {
            return existing;
         }
      }

      ViewTransitionMap created = new ViewTransitionMap();
      threadLocal.set(new WeakReference<>(created));
      return created;
   }
}
