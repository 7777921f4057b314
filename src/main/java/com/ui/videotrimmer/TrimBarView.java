/*
 * Draws two handles over a strip and lets a finger drag them, holding their places in values as
 * percentages (0 to 100) of the width, start first. Each touch-down picks the nearer handle, and
 * each move keeps the start at or before the end, so values[0] <= values[1] holds. The listener
 * hears the drag start, each move, and on lift or cancel idle then end, each with the value and
 * the handle index.
 */
package com.ui.videotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.TrimBarListener;

/**
 * Handle bar of the older trimmer: two handles (start, end) placed in percent of the video; the
 * listener hears each drag.
 */
public class TrimBarView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start and end handle in percent, covering the whole video at first.
     */
    public final float[] values = {0f, 100f};
    public TrimBarListener listener;
    /**
     * Handle being dragged, 0 or 1, or -1 when no drag is in progress.
     */
    public int activeHandle = -1;

    public TrimBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float toX(float value) {
        // Percent to pixels: 50 on a 400 px wide bar is 200.
        return value / 100f * getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float start = toX(values[0]);
        float end = toX(values[1]);
        // Dims the parts outside the range with translucent black, then draws each handle 8 dp
        // wide just inside the range edges.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, start, getHeight(), paint);
        canvas.drawRect(end, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        float half = 4f * getResources().getDisplayMetrics().density;
        canvas.drawRect(start, 0, start + half * 2, getHeight(), paint);
        canvas.drawRect(end - half * 2, 0, end, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no width yet no percentage can be computed, so touches are refused.
        if (getWidth() == 0) {
            return false;
        }
        float value = Math.max(0f, Math.min(100f, event.getX() * 100f / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle wins, ties going to the start: at x 100 of 400 px the value 25
                // is 25 from 0 and 75 from 100, so handle 0.
                activeHandle = Math.abs(value - values[0]) <= Math.abs(value - values[1]) ? 0 : 1;
                if (listener != null) {
                    listener.onDragStarted(values[activeHandle], activeHandle);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle >= 0) {
                    // Clamped against the other handle so the two never cross.
                    values[activeHandle] = activeHandle == 0 ? Math.min(value, values[1]) : Math.max(value, values[0]);
                    invalidate();
                    if (listener != null) {
                        listener.onHandleMoved(values[activeHandle], activeHandle);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeHandle >= 0 && listener != null) {
                    listener.onHandleIdle(values[activeHandle], activeHandle);
                    listener.onDragEnded(values[activeHandle], activeHandle);
                }
                activeHandle = -1;
                return true;
            default:
                return true;
        }
    }
}
