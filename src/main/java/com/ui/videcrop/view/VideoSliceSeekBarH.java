/*
 * Two-thumb range slider that selects a start and end time within maxValue milliseconds. Thumb
 * positions are kept as pixel x values between margin and width minus margin. Touch events move
 * the selected thumb, and clampAndNotify clamps both thumbs, redraws, converts pixels back to
 * times and writes the start and end labels into the crop activity. onWindowFocusChanged computes
 * the drawing geometry and the initial thumb positions. setLeftProgress and setRightProgress go
 * the other way, from time to pixels, through timeToPosition.
 */
package com.ui.videcrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.util.Util;
import com.invitationcardmaker.videomaker.R;
import com.ui.videcrop.VideoCropActivity;

import unnamed.SeekBarChangeListener;

//seekbar
public class VideoSliceSeekBarH extends AppCompatImageView {
    public final Paint rectPaint;
    public final Paint bitmapPaint;
    public final Bitmap rightThumbBitmap;
    public final Bitmap placeholderBitmap;
    /**
     * Pixel inset on each side; the usable track spans getWidth() - 2 * margin.
     */
    public final int margin;
    public long maxValue;
    public int rightThumbX;
    public long rightProgress;

    /**
     * Minimum gap applied only to the reported rightProgress; the thumb pixels themselves are not
     * pushed apart.
     */
    public final long minGap;

    public final int highlightColor;
    public final int blackColor;
    public final int lineHalfWidth;
    public int thumbY;
    public int thumbHalfWidth;
    public int top;
    public int bottom;
    /**
     * 0 means no thumb, 1 the left thumb, 2 the right thumb; it is set on ACTION_DOWN and reset on
     * ACTION_UP.
     */
    public int selectedThumb;
    public SeekBarChangeListener seekBarChangeListener;

    public long leftProgress;
    public int leftThumbX;
    public final Bitmap leftThumbBitmap;

    /**
     * Time distance that setLeftProgress and setRightProgress require between the two ends before
     * they move a thumb.
     */
    public int progressMinDiff;


    public boolean sliceBlocked;

    public VideoSliceSeekBarH(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        lineHalfWidth = 3;
        this.maxValue = 60000;
        this.progressMinDiff = 15;

        rectPaint = new Paint();
        bitmapPaint = new Paint();
        blackColor = getResources().getColor(android.R.color.black);
        highlightColor = getResources().getColor(R.color.txt_color);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
        margin = getResources().getDimensionPixelOffset(R.dimen.default_margin);

        leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
        leftProgress = 5000;

        rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
        minGap = 5000;
    }


    /**
     * Linear map from time to pixel x; for example, width 1000, margin 20, maxValue 60000 and
     * duration 30000 give 960 / 60000 * 30000 + 20 = 500.
     */
    public final int timeToPosition(final long duration) {
        return (int) ((getWidth() - margin * 2.0) / maxValue * duration) + margin;
    }

    public final void clampAndNotify() {
        // clamp thumbs x to within the view
        if (leftThumbX < margin)
            leftThumbX = margin;
        if (rightThumbX < margin)
            rightThumbX = margin;
        if (leftThumbX > getWidth() - margin)
            leftThumbX = getWidth() - margin;
        if (rightThumbX > getWidth() - margin)
            rightThumbX = getWidth() - margin;
        // redraw
        invalidate();
        // notify callback
        if (seekBarChangeListener != null) {
            // Inverse of timeToPosition in long integer arithmetic, truncating; for example,
            // leftThumbX 500 gives 60000 * 480 / 960 = 30000.
            leftProgress = maxValue * (leftThumbX - margin) / (getWidth() - 2 * margin);
            rightProgress = maxValue * (rightThumbX - margin) / (getWidth() - 2 * margin);

            // update represented progresses if we have to take care of minGap
            if (rightProgress - leftProgress < minGap)
                rightProgress = rightProgress + (minGap - (rightProgress - leftProgress));

            // the listener is the crop activity; show the selected range times there
            VideoCropActivity activity = (VideoCropActivity) seekBarChangeListener;
            // The progress fields are updated even when either label is missing; only the text
            // update is skipped.
            TextView endTimeText = activity.endTimeText;
            if (endTimeText != null && activity.startTimeText != null) {
                endTimeText.setText(Util.getStringForTime(activity.formatBuilder, activity.formatter, rightProgress));
                activity.startTimeText.setText(Util.getStringForTime(activity.formatBuilder, activity.formatter, leftProgress));
            }
        }
    }

    public long getLeftProgress() {
        return leftProgress;
    }

    public long getRightProgress() {
        return rightProgress;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        rectPaint.setColor(blackColor);

        /*
         * draw the darker regions of the portion the user hasn't sliced yet
         */
        canvas.drawRect(new Rect(margin, top, leftThumbX, bottom), rectPaint);
        canvas.drawRect(new Rect(rightThumbX, top, getWidth() - margin, bottom), rectPaint);
        /*
         * draw the highlighted region under the thumbs
         */
        rectPaint.setColor(highlightColor);
        canvas.drawRect(new Rect(leftThumbX, top, rightThumbX, bottom), rectPaint);

        /*
         * draw the thumbs unless slicing is blocked
         */
        if (!sliceBlocked) {
            // Each bitmap is centred horizontally on its thumb x, and drawn at the vertical offset
            // thumbY computed in onWindowFocusChanged.
            canvas.drawBitmap(leftThumbBitmap, leftThumbX - thumbHalfWidth, thumbY, bitmapPaint);
            canvas.drawBitmap(rightThumbBitmap, rightThumbX - thumbHalfWidth, thumbY, bitmapPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        if (!sliceBlocked) {

            final int x = (int) event.getX();
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // left thumb wins when touched or left of it, then the right one; otherwise pick by distance
                    final boolean leftThumbTouched;
                    boolean rightThumbTouched;
                    if (x >= leftThumbX - thumbHalfWidth && x <= leftThumbX + thumbHalfWidth)
                        leftThumbTouched = true;
                    else
                        leftThumbTouched = x < leftThumbX - thumbHalfWidth;
                    if (x >= rightThumbX - thumbHalfWidth && x <= rightThumbX + thumbHalfWidth)
                        rightThumbTouched = true;
                    else
                        rightThumbTouched = x > rightThumbX + thumbHalfWidth;

                    if (leftThumbTouched) {
                        selectedThumb = 1;
                    } else if (rightThumbTouched) {
                        selectedThumb = 2;
                    } else if ((x - leftThumbX + thumbHalfWidth) > rightThumbX - thumbHalfWidth - x) {
                        selectedThumb = 2;
                    } else {
                        selectedThumb = 1;
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // notify which thumb should be updated and where
                    if (selectedThumb == 1) {
                        // The left thumb stops half a thumb width before the right one; for
                        // example, with right 500 and half width 10, dragging to 600 leaves the
                        // left thumb at 490.
                        leftThumbX = Math.min(x, rightThumbX - thumbHalfWidth);
                    } else if (selectedThumb == 2) {
                        rightThumbX = Math.max(x, leftThumbX + thumbHalfWidth);
                    } else {
                        // With no thumb selected, a move sets the left thumb directly, with no
                        // limit against the right thumb.
                        leftThumbX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    selectedThumb = 0;
                    break;
            }
            // Runs after every action, including down and up, so the clamping and the labels
            // refresh on each event.
            clampAndNotify();
        }
        // The event is consumed even while slicing is blocked.
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!isInEditMode()) {

            // Only the layout params height is changed here; the current getHeight() is still used
            // for the centring below.
            if (leftThumbBitmap.getHeight() > getHeight()) {
                getLayoutParams().height = leftThumbBitmap.getHeight();
            }
            thumbY = getHeight() / 2 - leftThumbBitmap.getHeight() / 2;
            /*
             * half thumb width
             */
            int thumbMarginH = getHeight() - placeholderBitmap.getHeight();
            thumbHalfWidth = leftThumbBitmap.getWidth() / 2;
            int thumbMarginW = getWidth() - placeholderBitmap.getWidth();
            /*
             * if positions haven't been set yet, set them now
             */
            if (leftThumbX == 0 || rightThumbX == 0) {
                leftThumbX = margin;
                rightThumbX = getWidth() - margin;
            }
            /*
             * position of the minimum progress difference (not used further)
             */
            final int progressMin = timeToPosition(progressMinDiff);
            /*
             * calculate top & bottom of the range bar
             */
            top = getHeight() / 2 - lineHalfWidth;
            bottom = getHeight() / 2 + lineHalfWidth;
            invalidate();
        }
    }

    public void setLeftProgress(long progress) {
        // The left thumb moves only if the new time stays more than progressMinDiff below the
        // current rightProgress. With rightProgress 40000 and the default of 15, 39000 is accepted
        // and 39990 is ignored, but clampAndNotify still recomputes both progress values.
        if (progress < rightProgress - progressMinDiff)
            leftThumbX = timeToPosition(progress);
        clampAndNotify();
    }

    public void setMaxValue(final long max) {
        // Thumbs are not repositioned; their existing pixels map to the new range at the next
        // clampAndNotify.
        this.maxValue = max;
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
        timeToPosition(progressMinDiff);
    }

    public void setRightProgress(long progress) {
        // Mirror of setLeftProgress: the right thumb moves only if the new time is more than
        // progressMinDiff above leftProgress.
        if (progress > leftProgress + progressMinDiff)
            rightThumbX = timeToPosition(progress);
        clampAndNotify();
    }

    public void setSeekBarChangeListener(final SeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        // When blocked, the thumbs are hidden and touch input is ignored, but the range bands are
        // still drawn.
        this.sliceBlocked = sliceBlocked;
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
    }
}
