package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cjt2325.cameralibrary.CaptureLayout;

/** Makes the capture layout's confirm and cancel buttons clickable again once they have slid in. */
public final class CaptureAnimatorListener extends AnimatorListenerAdapter {
    public final CaptureLayout layout;
    public final int kind;

    public CaptureAnimatorListener(CaptureLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    /**
     * Also runs after a cancel, since onAnimationEnd follows onAnimationCancel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        layout.d.setClickable(true);
        layout.c.setClickable(true);
    }
}
