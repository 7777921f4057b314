package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Font sample card that keeps the aspect ratio its adapter sets (width over height; 0 or less
 * keeps the normal measuring). ratioWidth and ratioHeight record the design size it came from.
 */
public class ObFontMyCardView extends CardView {
    public double aspectRatio;
    public float ratioWidth;
    public float ratioHeight;

    public ObFontMyCardView(Context context) {
        super(context);
    }

    public ObFontMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio <= 0.0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width: a width of 1080 with ratio 1.5 gives 720. Both sizes are forced
        // EXACTLY, so the parent's height limit is ignored.
        int height = (int) Math.round(width / aspectRatio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
