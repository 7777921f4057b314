package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Record button drawn as two circles whose radii (progressX outer, progressY inner) are animated;
 * state 1 is idle and 3 recording.
 */
public class AnimatedView extends View {
    public int state = 1;
    public float progressX;
    public float progressY;
    public float originX;
    public float originY;
    public float spanX;
    public float spanY;
    public com.cjt2325.cameralibrary.listener.CaptureListener recordListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedView(Context context) {
        super(context);
    }

    /**
     * Animates the outer radius from outerFrom to outerTo and the inner one from innerFrom to innerTo.
     */
    public void startAnimation(float outerFrom, float outerTo, float innerFrom, float innerTo) {
        ValueAnimator outer = ValueAnimator.ofFloat(outerFrom, outerTo);
        ValueAnimator inner = ValueAnimator.ofFloat(innerFrom, innerTo);
        // Listener index 0 feeds the outer radius and 1 the inner one.
        outer.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        inner.addUpdateListener(new ViewAnimatorUpdateListener(this, 1));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(outer, inner);
        // Both animations start together and last 100 ms.
        set.setDuration(100);
        set.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both circles are centred and their radii are not clamped. A radius over half the view's
        // size is cut off at its edges.
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The translucent grey outer circle is drawn first so the white inner circle covers its
        // middle. Swapping the order would hide the inner one.
        paint.setColor(0xEECCCCCC);
        canvas.drawCircle(cx, cy, progressX, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, progressY, paint);
    }
}
