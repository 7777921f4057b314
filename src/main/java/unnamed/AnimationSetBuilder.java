/*
 * Builds the animators for an indicator animation. createAnimator returns an empty AnimatorSet
 * with accelerate-decelerate easing, and createValueAnimator makes int animators with the same
 * easing that a caller can add to that set. Each value animator runs from `from` to `to` over the
 * given duration and sends every frame to an AnimatorUpdateDispatcher built with this builder and
 * the given Dimension.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationSetBuilder extends AnimatorHolder {
   public int config;
   public int delay;
   public int duration2;
   public int fromValue;
   public int toValue;
   public IndicatorValue value;

   public AnimationSetBuilder(AnimationContext context) {
      super(context);
   }

   @Override
   public final Animator createAnimator() {
      AnimatorSet set = new AnimatorSet();
      set.setInterpolator(new AccelerateDecelerateInterpolator());
      return set;
   }

   public final ValueAnimator createValueAnimator(int from, int to, long duration, Dimension dimension) {
      ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.setDuration(duration);
      animator.addUpdateListener(new AnimatorUpdateDispatcher(1, this, dimension));
      return animator;
   }
}
