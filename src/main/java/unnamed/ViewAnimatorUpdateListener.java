/*
 * Copies a ValueAnimator's value into an AnimatedView on each update and then invalidates the view
 * so it redraws. Type 1 drives progressY, while type 0 and every other value drive progressX. The
 * animated value is cast to Float, so the animator must produce floats, such as one made with
 * ValueAnimator.ofFloat.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
        public final AnimatedView view;
        public final int type;

        public ViewAnimatorUpdateListener(AnimatedView view, int i)
        {
            type = i;
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueanimator)
        {
            switch(type)
            {
            case 0:
                view.progressX = ((Float)valueanimator.getAnimatedValue()).floatValue();
                break;

            case 1:
                view.progressY = ((Float)valueanimator.getAnimatedValue()).floatValue();
                break;

            default:
                view.progressX = ((Float)valueanimator.getAnimatedValue()).floatValue();
                break;
            }
            view.invalidate();
        }
}
