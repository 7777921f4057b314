package com.talrono.obfontpicker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Font list tile that is never taller than the screen is wide. The adapter hands it the screen
 * width (and its activity) when it binds; until then it measures normally.
 */
public class ObFontMaxHeightLinearLayout extends LinearLayout {
    public int screenWidth;
    public Activity activity;

    public ObFontMaxHeightLinearLayout(Context context) {
        super(context);
    }

    public ObFontMaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenWidth > 0) {
            // The parent's height spec is replaced, not combined. AT_MOST keeps short content
            // short; on a 1080 px wide screen a tile is at most 1080 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
