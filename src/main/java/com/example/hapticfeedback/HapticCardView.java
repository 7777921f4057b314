package com.example.hapticfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import androidx.cardview.widget.CardView;

/**
 * A card view that gives haptic feedback when clicked and keeps the aspect ratio its adapter
 * sets (width over height; 0 keeps the normal measuring).
 */
public class HapticCardView extends CardView {
    /**
     * Width over height. The default of 0 keeps normal measuring.
     */
    public float aspectRatio;
    public float ratioWidth;
    public float ratioHeight;

    public HapticCardView(Context context) {
        super(context);
    }

    public HapticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HapticCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets a click listener; every click also performs haptic feedback. */
    public void setOnHapticClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public boolean performClick() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero or negative ratios fall back to the parent measuring unchanged.
        if (aspectRatio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 600 with ratio 1.5 gives height 400. Both specs become EXACTLY, so the parent's
        // height constraint is ignored. A width size of 0 gives a 0 by 0 card.
        int height = Math.round(width / aspectRatio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
