package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionHelper {
   public static final AutoTransition defaultTransition = new AutoTransition();
   public static final ThreadLocal runningTransitions = new ThreadLocal<>();
   public static final ArrayList transitioningViews = new ArrayList<>();

   public static void beginTransition(ViewGroup viewGroup, Transition transition) {
      // The transition library does the whole job: it skips roots that already have a pending
      // transition or are not laid out, pauses the transitions running on the root, captures the
      // start values on a clone (of the default AutoTransition when none is given), clears the
      // current scene and plays the clone at the next pre-draw.
      TransitionManager.beginDelayedTransition(viewGroup, transition == null ? TransitionHelper.defaultTransition : transition);
   }

   /**
    * Per-thread map held weakly: it can be collected when unused and is recreated on the next
    * call.
    */
   public static ArrayMap getRunningTransitions() {
      ThreadLocal threadLocal = runningTransitions;
      Reference reference = (WeakReference) threadLocal.get();
      if (reference != null) {
         ArrayMap existing = (ArrayMap) reference.get();
         if (existing != null) {
            return existing;
         }
      }

      ArrayMap created = new ArrayMap();
      threadLocal.set(new WeakReference<>(created));
      return created;
   }
}
