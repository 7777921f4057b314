/*
 * Holds the image in a matrix that fitImage resets to a centred fit whenever the bitmap or the
 * view size changes. scaleDetector sees every touch. While state is ZOOM or more than one finger
 * is down, nothing else handles the event. In mode 0 a one-finger drag pans the matrix; other
 * modes pass the event to drawListener, which can map it to image pixels with toImagePoint. onDraw
 * paints the cursor circle and overlayPath over the image.
 */
package com.ui.eraser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.TouchState;
import unnamed.ZoomGestureListener;

/**
 * Image view of the eraser: pinch zooms and one finger pans while touchMode is 0; in the other
 * modes one-finger touches go to drawListener (the eraser). Draws the eraser cursor and lasso.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 8f;
    /** The eraser mode; 0 is zoom and pan. */
    public static int touchMode;
    public final Matrix matrix = new Matrix();
    /**
     * Scratch buffer that getScale fills on each call, so no new array is allocated.
     */
    public final float[] values = new float[9];
    public final PointF last = new PointF();
    public final ScaleGestureDetector scaleDetector;
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TouchState state = TouchState.NONE;
    public OnTouchListener drawListener;
    /**
     * Scale of the fitted image and the lower bound for scaleImage.
     */
    public float fitScale = 1f;
    public boolean cursorVisible;
    public float cursorX;
    public float cursorY;
    public float cursorRadius;
    /** A line drawn over the image (the eraser's lasso), in view coordinates. */
    public Path overlayPath;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, 1));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        cursorPaint.setColor(Color.RED);
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the whole image in the view. */
    public void fitImage() {
        Drawable drawable = getDrawable();
        // Skips when there is no image, the view has not been laid out yet, or the drawable has no
        // intrinsic size.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes both sides fit. A 2000x1000 image in a 1000x1000 view gives
        // min(0.5, 1.0) = 0.5, so it shows as 1000x500 and is shifted by (0, 250) to centre it.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    public float getScale() {
        matrix.getValues(values);
        // Reading the X scale is enough because the matrix is only scaled uniformly and
        // translated, never rotated.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms by delta around the focus, kept between the fitted size and MAX_SCALE times it. */
    public void scaleImage(double delta, float focusX, float focusY) {
        float scale = getScale();
        // Clamp example: with fitScale 0.5 the bounds are 0.5 to 4.0. At scale 3.0 a delta of 2
        // asks for 6.0, which is clamped to 4.0, so postScale applies 4/3 around the focus.
        float target = (float) Math.max(fitScale, Math.min(fitScale * MAX_SCALE, scale * delta));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        setImageMatrix(matrix);
    }

    /** Maps a view point to the image's pixel coordinates. */
    public PointF toImagePoint(float x, float y) {
        // Inverts the current matrix on each call. With fitScale 0.5 and offset (0, 250), view
        // point (100, 300) maps to image pixel (200, 100).
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Multi-touch and zoom events are consumed here, so a pinch never pans or erases.
        if (state == TouchState.ZOOM || event.getPointerCount() > 1) {
            return true;
        }
        // In any non-zero mode, single-finger events go to the eraser listener and its result is
        // returned.
        if (touchMode != 0 && drawListener != null) {
            return drawListener.onTouch(this, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                state = TouchState.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == TouchState.DRAG) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                    last.set(event.getX(), event.getY());
                }
                break;
            // UP, CANCEL and any other action end the drag.
            default:
                state = TouchState.NONE;
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cursorVisible) {
            // The cursor and the overlay use the same red stroke paint and are drawn after the
            // image, in view coordinates.
            canvas.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint);
        }
        if (overlayPath != null) {
            canvas.drawPath(overlayPath, cursorPaint);
        }
    }
}
