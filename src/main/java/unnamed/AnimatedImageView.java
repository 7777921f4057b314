/*
 * An ImageView that reports its own animation start and end to an optional listener, and recolors
 * a ShapeDrawable background in place. Measuring is left to ImageView unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {

    /**
     * Set from outside; while null, animation start and end go unreported. The listener receives
     * the view's current Animation from getAnimation().
     */
    public Animation.AnimationListener animationListener;
    public int backgroundColor;

    public AnimatedImageView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, through its Paint. Any other background
        // leaves both the view and backgroundColor untouched, so backgroundColor holds the last
        // color actually applied.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            backgroundColor = color;
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null)
            animationListener.onAnimationStart(getAnimation());
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null)
            animationListener.onAnimationEnd(getAnimation());
    }
}
