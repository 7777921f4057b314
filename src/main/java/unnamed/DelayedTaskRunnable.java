/*
 * Deferred action on a LottieDrawable: kind 0 plays the animation from the start, and any other
 * kind resumes it from its current progress.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class DelayedTaskRunnable implements Action {
   public final int kind;
   public final LottieDrawable target;
   public DelayedTaskRunnable(LottieDrawable target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind){
         case 0:
            target.playAnimation();
            return;
      }
      target.resumeAnimation();
   }
}
