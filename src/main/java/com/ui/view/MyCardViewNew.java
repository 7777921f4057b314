package com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

/**
 * The editor's canvas card: it takes the largest size of the design's aspect ratio that fits the
 * space it is given, and restarts its host's activity instead of crashing when drawing fails
 * (e.g. on a bitmap that was already recycled).
 */
public class MyCardViewNew extends CardView {
    public float aspectRatio;
    public float ratioWidth;
    public float ratioHeight;
    public Fragment restartHost;

    public MyCardViewNew(Context context) {
        super(context);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ratio is width over height, e.g. 1080 by 1920 gives 0.5625. */
    public void setAspectRatio(float ratio, float width, float height) {
        this.aspectRatio = ratio;
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    /**
     * Same as setAspectRatio.
     */
    public void setRatio(float ratio, float width, float height) {
        setAspectRatio(ratio, width, height);
    }

    /** The fragment whose activity is recreated when drawing the card fails. */
    public void setRestartActivity(Fragment host) {
        this.restartHost = host;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no ratio set (0 or less), the card measures as a plain CardView.
        if (aspectRatio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With an unbounded or zero height, the height follows from the width. For example, 1080 /
        // 0.5625 gives 1920.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            height = Math.round(width / aspectRatio);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = Math.round(height * aspectRatio);
        } else if ((float) width / height > aspectRatio) {
            width = Math.round(height * aspectRatio);
        } else {
            height = Math.round(width / aspectRatio);
        }
        // Both sizes are forced EXACTLY, so the children are laid out in the ratio box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (RuntimeException e) {
            // With no host fragment, or with its activity already finishing, the error is
            // rethrown. Otherwise it is logged and the activity is rebuilt.
            Activity activity = restartHost != null ? restartHost.getActivity() : null;
            if (activity == null || activity.isFinishing()) {
                throw e;
            }
            e.printStackTrace();
            activity.recreate();
        }
    }
}
