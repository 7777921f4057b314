/*
 * Routes value-animator frame updates to one of three targets, chosen by the mode given at
 * construction: a time bar, a path drawer or a rounded-corner layout. Mode 0 and the default
 * branch hand the animator to static helpers. Mode 1 either redraws the drawable or pushes the
 * animator's current value to its layer as progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Drawable.Callback target;

    public AnimationUpdateHandler(Drawable.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AsyncMode asyncMode;
        switch (this.mode) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) this.target, valueAnimator);
                return;
            case 1:
                PathDrawer pathDrawer = (PathDrawer) this.target;
                AsyncMode configuredMode = pathDrawer.asyncMode;
                // A null configured mode falls back to the shared default before the comparison.
                if (configuredMode == null) {
                    asyncMode = AsyncModeDefaults.DEFAULT;
                } else {
                    asyncMode = configuredMode;
                }
                // With async mode enabled, the drawable only invalidates itself. Otherwise
                // progress goes to the layer, and the update is skipped when there is no layer.
                if (asyncMode == AsyncMode.ENABLED) {
                    pathDrawer.invalidateSelf();
                } else {
                    Callback3 callback3 = pathDrawer.layer;
                    if (callback3 != null) {
                        callback3.setProgress(pathDrawer.animator.currentValue());
                    }
                }
                return;
            default:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.target, valueAnimator);
                return;
        }
    }
}
