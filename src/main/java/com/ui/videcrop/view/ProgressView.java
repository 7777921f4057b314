/*
 * Draws a circular progress indicator with a white full circle behind a black arc whose sweep is
 * proportional to a 0–100 progress value. setProgress stores the value and requests a redraw.
 * onSizeChanged rebuilds the arc's bounding rectangle from the new size, and the framework calls
 * it once the view has a size, before that size is first drawn.
 */
package com.ui.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.invitationcardmaker.videomaker.R;

public class ProgressView extends View {
    public final Paint paint = new Paint();
    public final float padding;
    public RectF progressRect;
    //current
    public int progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.progress_width));
        padding = getContext().getResources().getDimension(R.dimen.padding);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //Background circle
        paint.setColor(Color.WHITE);
        // The circle is centred in the view, and its radius is half the width minus padding, so
        // its size follows the width only.
        canvas.drawCircle(1f * getWidth() / 2, 1f * getHeight() / 2, 1f * getWidth() / 2 - padding, paint);
        //Main progress
        paint.setColor(Color.BLACK);
        // The arc starts at 270 degrees (twelve o'clock) and sweeps clockwise by progress percent
        // of 360; for example, progress 25 gives 0.25 * 360 = 90 degrees, a quarter ring.
        canvas.drawArc(progressRect, 270, 1f * progress / 100 * 360, false, paint);
    }

    //seteadora del progreso
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    //se llama cada vez que el tama;o de la vista cambia
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
       // The arc bounds are inset by padding on every side, so in a square view the arc lies on
       // the background circle.
       progressRect = new RectF(
                0 + padding,
                0 + padding,
                getWidth() - padding,
                getHeight() - padding
        );
    }
}
