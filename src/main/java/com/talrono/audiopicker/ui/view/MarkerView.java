/*
 * Touch, focus and key events are all forwarded to one MarkerListener, which owns where the marker
 * sits. The view itself only counts how long an arrow key has been held. Without a listener,
 * touches are still consumed and arrow keys fall through to the default key handling.
 */
package com.talrono.audiopicker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.MarkerListener;

/**
 * A focusable trim marker (start or end) over a WaveformView. Dragging reports the raw x to the
 * listener; the arrow keys nudge it with a speed that grows while a key is held. Without an image
 * it draws its own handle: a line with a round knob.
 */
public class MarkerView extends AppCompatImageView {
    /**
     * Used only when no drawable is set, for the self-drawn handle, with a stroke of 2 dp.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Number of key-down events since the last key-up; it sets the step size in onKeyDown.
     */
    private int velocity;
    public MarkerListener listener;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Converts the dp sizes used below (2 dp stroke, 24 by 48 dp default size) into pixels.
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(0x8E, 0x24, 0xAA));
        paint.setStrokeWidth(2 * density);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize lets an exact parent size win and caps the request under AT_MOST. At density
        // 2 the request is 48 by 96 pixels.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec), resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even without a listener, so they do not pass to the views
        // underneath.
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taking focus here lets the arrow keys move this marker next. Gaining focus also
                // calls onMarkerTouchStart through onFocusChanged.
                requestFocus();
                // Raw screen x is sent, so the value does not depend on where this view sits while
                // it is being dragged.
                listener.onScaleChanged(event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerMoved(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is ended like a lift, so the listener always gets
            // onMarkerReleased after a drag.
            case MotionEvent.ACTION_CANCEL:
                listener.onMarkerReleased(this);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only gaining focus is reported; losing it is passed on silently.
        if (gainFocus && listener != null) {
            listener.onMarkerTouchStart(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            float x = getWidth() / 2f;
            // Example: a 48 by 96 pixel view gives a radius of 16 and a knob centred at y 80,
            // resting on the bottom edge.
            float radius = Math.min(getWidth(), getHeight()) / 3f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
            canvas.drawCircle(x, getHeight() - radius, radius, paint);
        }
    }

    /** Held arrow keys move faster: the step is sqrt(1 + presses / 2) pixels. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key counts, not only arrows. Because velocity / 2 is integer division, presses 1 to
        // 5 give a step of 1, press 6 gives sqrt(4) = 2, and press 16 gives sqrt(9) = 3.
        velocity++;
        int step = (int) Math.sqrt(1 + velocity / 2);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.onMarkerSelected(this, step);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.onMarkerValueChanged(this, step);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key-up, arrow or not, resets the speed and calls onMarkersReset.
        velocity = 0;
        if (listener != null) {
            listener.onMarkersReset();
        }
        return super.onKeyUp(keyCode, event);
    }
}
