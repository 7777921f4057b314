/*
 * Animation that fades the progress drawable of a SwipeRefreshLayout from startAlpha to endAlpha
 * by linear interpolation over the animation's progress.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation
{

    public final int startAlpha;

    public final int endAlpha;

    public final SwipeRefreshLayout refreshLayout;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2)
    {
        startAlpha = i;
        endAlpha = i2;
        refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation)
    {
        // Interpolates and truncates: from 76 to 255 at f 0.5 gives 76 + 179 * 0.5 = 165.5, which
        // becomes 165.
        int i = (int) ((float) startAlpha + (float) (endAlpha - startAlpha) * f);
        // The layout's first child is its progress circle, whose drawable is the progress drawable.
        Drawable drawable = ((ImageView) this.refreshLayout.getChildAt(0)).getDrawable();
        drawable.setAlpha(i);
    }

}
