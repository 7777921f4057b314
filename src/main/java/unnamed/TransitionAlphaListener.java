/*
 * Keeps a view's alpha and layer consistent while a fade animation and its transition run. On
 * animation start it may switch the view to a hardware layer. On end it restores the layer and,
 * unless reversed, sets alpha back to 1; on cancel it sets alpha to 1. Pausing the transition
 * stores the current alpha in a view tag, and resuming clears that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class TransitionAlphaListener extends AnimatorListenerAdapter implements TransitionCallback {
   public final View view;
   /**
    * True only when onAnimationStart changed the layer type, so the end handler resets only a
    * layer this listener set.
    */
   public boolean layerChanged;

   public TransitionAlphaListener(View view) {
      this.layerChanged = false;
      this.view = view;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      ViewCompatHelper.impl.setAlphaCompat(this.view, 1.0F);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // A plain end counts as not reversed, so alpha is reset to 1.
      this.onAnimationEnd(animator, false);
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      View view = this.view;
      // A hardware layer (type 2) is used only when the view has overlapping rendering and no
      // layer yet (type 0). A view that already has a layer is left alone.
      if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
         this.layerChanged = true;
         view.setLayerType(2, null);
      }

   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      throw null;
   }

   @Override
   public final void onTransitionPause(Transition transition) {
      View view = this.view;
      float alpha;
      // Visibility 0 is View.VISIBLE. An invisible or gone view records alpha 0.
      if (view.getVisibility() == 0) {
         alpha = ViewCompatHelper.impl.getViewAlpha(view);
      } else {
         alpha = 0.0F;
      }

      view.setTag(Ids.transition_pause_alpha, alpha);
   }

   @Override
   public final void onTransitionResume(Transition transition) {
      this.view.setTag(Ids.transition_pause_alpha, (Object)null);
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      throw null;
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition, boolean isReverse) {
   }

   @Override
   public final void onTransitionStart(Transition transition, boolean isReverse) {
   }

   @Override
   public final void onAnimationEnd(Animator animator, boolean isReverse) {
      boolean layerChanged = this.layerChanged;
      View view = this.view;
      // Goes back to no layer only if this listener set one; the layer type is reset on reversed
      // ends too.
      if (layerChanged) {
         view.setLayerType(0, null);
      }

      // A reversed end leaves alpha where the animation left it.
      if (!isReverse) {
         AppConfig2 impl = ViewCompatHelper.impl;
         impl.setAlphaCompat(view, 1.0F);
         impl.getClass();
      }

   }
}
