/*
 * Runs one ObjectAnimator on the view's translationX through a fixed swing pattern; when it ends,
 * the view goes back to 0 and message is passed to listener. start does nothing unless enabled is
 * set and view is non-null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways by amplitude pixels, each swing lasting duration ms, once or (repeat)
 * over and over; when it ends, listener gets message.
 */
public final class ShakeAnimator {
    public final View view;
    public boolean enabled;
    public boolean repeat;
    public float amplitude;
    public long duration;
    public AnimationListener listener;
    public String message;

    public ShakeAnimator(View view) {
        this.view = view;
    }

    public void start() {
        if (!enabled || view == null) {
            return;
        }
        // Eight keyframes make seven swings that shrink at the end, e.g. amplitude 10 goes 0, 10,
        // -10, 10, -10, 5, -5, 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0, amplitude, -amplitude, amplitude, -amplitude, amplitude / 2, -amplitude / 2, 0);
        // One duration per swing, so duration 50 gives a 350 ms run.
        animator.setDuration(duration * 7);
        // With repeat the animation never ends by itself, so onAnimationEnd runs only when it is
        // cancelled or ended from outside.
        animator.setRepeatCount(repeat ? ObjectAnimator.INFINITE : 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0);
                if (listener != null) {
                    listener.onAnimationEnd(message);
                }
            }
        });
        animator.start();
    }
}
