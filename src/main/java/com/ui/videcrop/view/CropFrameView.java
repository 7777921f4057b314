/*
 * Draws a dimmed overlay over a video fitted inside the view and lets the user drag a fixed-ratio
 * frame within it, then reports that frame as fractions of the video. setup and onSizeChanged both
 * call layoutFrame, which needs both the view size and the video size before it computes anything.
 * onDraw and getCrop read the videoRect and frame that layoutFrame leaves, and onTouchEvent moves
 * the frame by the distance from the touch point it stored on the previous event.
 */
package com.ui.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame over a video shown fitted in this view: the largest frame of the wanted aspect ratio
 * inside the video, dragged to choose the part kept. The crop is read as fractions of the video.
 */
public class CropFrameView extends View {
    public final Paint dimPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Where the fitted video sits, in view pixels; the frame is always kept inside it.
     */
    public final RectF videoRect = new RectF();
    public final RectF frame = new RectF();
    public float videoWidth;
    public float videoHeight;
    /**
     * Frame width divided by height; setup replaces zero or negative values with 1.
     */
    public float ratio = 1f;
    /**
     * Touch point of the previous event, so each move shifts the frame by the finger's delta.
     */
    public float lastX;
    public float lastY;

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** Sets the video's frame size and the wanted width/height ratio; the frame is centred. */
    public void setup(float videoWidth, float videoHeight, float ratio) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.ratio = ratio > 0 ? ratio : 1f;
        layoutFrame();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    public void layoutFrame() {
        // Before the first layout, or before setup, there is nothing to fit, so the frame keeps
        // its old value; at start it is empty, which makes onDraw draw nothing and getCrop return
        // the whole video.
        if (getWidth() == 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / videoWidth, getHeight() / videoHeight);
        float w = videoWidth * scale;
        float h = videoHeight * scale;
        videoRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Largest ratio-shaped frame that fits: for a 1080x1920 view and a 1920x1080 video, scale
        // is 0.5625, the video is 1080x607.5, and ratio 1 gives a 607.5 square centred on it.
        float fw = Math.min(w, h * ratio);
        float fh = fw / ratio;
        frame.set(videoRect.centerX() - fw / 2, videoRect.centerY() - fh / 2, videoRect.centerX() + fw / 2, videoRect.centerY() + fh / 2);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (frame.isEmpty()) {
            return;
        }
        // Four bands dim the rest of the video: the top and bottom bands span the full video
        // width, the left and right bands only the frame's height, so no area is dimmed twice.
        canvas.drawRect(videoRect.left, videoRect.top, videoRect.right, frame.top, dimPaint);
        canvas.drawRect(videoRect.left, frame.bottom, videoRect.right, videoRect.bottom, dimPaint);
        canvas.drawRect(videoRect.left, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, videoRect.right, frame.bottom, dimPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Clamps the move so the frame stays inside the video: with frame.left 110 and
            // videoRect.left 100, a drag of -30 is limited to -10.
            float dx = Math.max(videoRect.left - frame.left, Math.min(videoRect.right - frame.right, event.getX() - lastX));
            float dy = Math.max(videoRect.top - frame.top, Math.min(videoRect.bottom - frame.bottom, event.getY() - lastY));
            frame.offset(dx, dy);
            invalidate();
        }
        // Stored on every event, including ACTION_DOWN, so the first move is measured from where
        // the finger landed and not from an earlier gesture.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The frame as fractions of the video: left, top, width, height. */
    public float[] getCrop() {
        if (frame.isEmpty() || videoRect.isEmpty()) {
            return new float[]{0f, 0f, 1f, 1f};
        }
        // For the centred square above, left is 236.25/1080 = 0.21875 and the width fraction is
        // 607.5/1080 = 0.5625.
        return new float[]{(frame.left - videoRect.left) / videoRect.width(), (frame.top - videoRect.top) / videoRect.height(),
                frame.width() / videoRect.width(), frame.height() / videoRect.height()};
    }
}
