/*
 * Draws a two-thumb range selector over a fixed span of values and turns touch drags into a
 * selected minimum and maximum. Each thumb has two fractions. normalizedMin and normalizedMax
 * place it on screen. normalizedMinTime and normalizedMaxTime are set in xToValue or the
 * setSelected methods and feed getSelectedMinValue and getSelectedMaxValue. onTouchEvent picks a
 * thumb on press, trackTouch sends each position through xToValue to a setter, and the listener
 * hears codes 0, 1 and 2 for press, release and move. thumbSpan, derived from minShootTime, keeps
 * a gap between the thumbs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.invitationcardmaker.videomaker.R;

import java.text.DecimalFormat;
import java.util.Objects;

public final class RangeSeekBar extends View {
    /**
     * Baseline of both time labels, 10 dp from the top of the view.
     */
    public static final int labelBaselineY = AppUtils.dpToPx(10);
    /**
     * Top edge of both thumb bitmaps and of the upper track bar, 15 dp down, which puts them below
     * the labels.
     */
    public static final int thumbTopY = AppUtils.dpToPx(15);
    /**
     * Both thumb fields hold the same scaled bitmap, and drawThumb chooses between them by its
     * pressed flag.
     */
    public final Bitmap thumbBitmap;
    public final Bitmap thumbBitmapScaled;
    public final int thumbWidth;
    /**
     * Halved with integer division, so an odd thumbWidth loses half a pixel.
     */
    public final float thumbHalfWidth;
    public final int touchSlop;
    /**
     * absoluteMin and absoluteMax bound the selectable values, and every time fraction maps
     * linearly onto this span.
     */
    public final double absoluteMin;
    public final double absoluteMax;
    public final Paint thumbPaint;
    public final Paint trackFillPaint;
    public final Paint labelPaintLeft;
    public final Paint labelPaintRight;
    public final Paint backgroundPaint;
    public float lastTouchX;
    public RangeChangeListener listener;
    public boolean isDragging;
    /**
     * Thumb being dragged, set on press and cleared on release; while it is null, trackTouch moves
     * nothing.
     */
    public ValueBound activeThumb;
    /**
     * Values printed as labels at the thumbs by onDraw through AppUtils.formatTime; they start at
     * 0.
     */
    public long displayMinValue;
    public long displayMaxValue;
    /**
     * Fractions of the usable track, the width less two thumb widths, that become the selected
     * values. They differ from normalizedMin and normalizedMax, which are fractions of the full
     * width.
     */
    public double normalizedMinTime;
    public double normalizedMaxTime;
    /**
     * Minimum gap in pixels kept between the thumbs, recomputed on each xToValue call.
     */
    public double thumbSpan;
    public double normalizedMin;
    public double normalizedMax;
    /**
     * Pointer whose x drives the drag; it is 255 until the first press.
     */
    public int activePointerId = 255;
    /**
     * Shortest allowed range, in the units of min and max. It is also the span at or below which
     * touches go to the parent class.
     */
    public long minShootTime;
    /**
     * When true, move events also notify the listener, not only press and release.
     */
    public boolean notifyWhileDragging;

    public RangeSeekBar(Context context, long min, long max) {
        super(context);
        int normalSeekColor = getContext().getResources().getColor(R.color.progress_seek_color);

        minShootTime = 5000L;
        this.normalizedMin = (double) 0.0F;
        this.normalizedMax = (double) 1.0F;
        this.normalizedMinTime = (double) 0.0F;
        this.normalizedMaxTime = (double) 1.0F;
        this.labelPaintLeft = new Paint();
        this.labelPaintRight = new Paint();
        this.backgroundPaint = new Paint();
        this.displayMinValue = 0L;
        this.displayMaxValue = 0L;
        this.thumbSpan = (double) 1.0F;

        notifyWhileDragging = false;
        this.absoluteMin = (double) min;
        this.absoluteMax = (double) max;

        this.setFocusable(true);

        this.setFocusableInTouchMode(true);

        // This is required for touch event handler.
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();

        Bitmap imgBitmap = (Bitmap) BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_thumb);
        int bitmapWidth = imgBitmap.getWidth();
        int bitmapHeight = imgBitmap.getHeight();

        int targetWidth = AppUtils.dpToPx(18);
        int targetHeight = AppUtils.dpToPx(55);

        Matrix matrix = (Matrix) new Matrix();
        // Scales the thumb image to 18 dp wide and 80% of 55 dp (about 44 dp) tall. The two axes
        // scale independently, so the aspect ratio can change.
        float scaleX = targetWidth * 1.0F / (float) bitmapWidth;
        float scaleY = targetHeight * 0.8F / (float) bitmapHeight;
        matrix.postScale(scaleX, scaleY);

        Bitmap imgScaledBitmap = (Bitmap) Bitmap.createBitmap(imgBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // Both thumbs are drawn with the scaled bitmap.
        this.thumbBitmap = imgScaledBitmap;
        this.thumbBitmapScaled = imgScaledBitmap;
        this.thumbWidth = targetWidth;
        this.thumbHalfWidth = (float) (this.thumbWidth / 2);

        int normalTrans = this.getContext().getResources().getColor(R.color.trans);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(normalTrans);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.thumbPaint = new Paint(1);


        this.trackFillPaint = new Paint(1);
        this.trackFillPaint.setStyle(Paint.Style.FILL);

        this.trackFillPaint.setColor(normalSeekColor);

        float textSize = this.getResources().getDimensionPixelSize(R.dimen.font_size_small_extra);
        this.labelPaintLeft.setTextSize(textSize);
        this.labelPaintRight.setTextSize(textSize);


        this.labelPaintLeft.setStrokeWidth((float) 3);
        // The setColor call after this replaces the ARGB value, so the labels end up in the seek
        // color.
        this.labelPaintLeft.setARGB(255, 51, 51, 51);
        this.labelPaintLeft.setAntiAlias(true);
        this.labelPaintLeft.setColor(normalSeekColor);
        this.labelPaintLeft.setTextAlign(Paint.Align.LEFT);

        this.labelPaintRight.setStrokeWidth((float) 3);
        this.labelPaintRight.setARGB(255, 51, 51, 51);
        this.labelPaintRight.setAntiAlias(true);
        this.labelPaintRight.setColor(normalSeekColor);
        this.labelPaintRight.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * Width left for thumb travel once both thumb widths are removed; xToValue measures its
     * clamping bounds against it.
     */
    private int getValueLength() {
        return this.getWidth() - thumbWidth * 2;
    }

    /**
     * The pressed flag only chooses an offset: true draws the bitmap starting at xPosition, false
     * draws it ending at xPosition. onDraw passes true for the min thumb and false for the max
     * thumb, so both sit inside the selected range.
     */
    public final void drawThumb(float xPosition, Canvas canvas, boolean pressed) {
        float thumbWidth = pressed ? 0 : this.thumbWidth;
        canvas.drawBitmap(pressed ? this.thumbBitmap : this.thumbBitmapScaled, (float) (xPosition - thumbWidth),
                (float) thumbTopY, this.thumbPaint);
    }

    /**
     * True when x lies within halfWidth times paddingOffset of the thumb's x. Example: for a 54 px
     * thumb the half width is 27, so a factor of 2.0 accepts touches up to 54 px away and 0.5 only
     * up to 13.5 px.
     */
    public final boolean isNearThumb(double thumbVal, double paddingOffset, float x) {
        float center1 = this.valueToX(thumbVal);
        float center2 = x;

        float halfWidth = thumbHalfWidth;
        return Math.abs(center2 - center1) <= halfWidth * paddingOffset;
    }

    /**
     * Maps a fraction to a pixel x across the width between the paddings; with no padding and a
     * width of 1080, 0.5 gives 540.
     */
    public final float valueToX(double normalized) {
        double paddingleft = getPaddingLeft();
        int thumbUsableSpace = getWidth() - getPaddingLeft() - getPaddingRight();

        return (float) (normalized * thumbUsableSpace + paddingleft);
    }

    /**
     * Turns a touch x into a new screen fraction for the min thumb (index 0) or the max thumb (any
     * other index). As a side effect it updates thumbSpan and that thumb's time fraction. Before
     * layout the width is 0 and the method returns 0.
     */
    public final double xToValue(float x, int thumbIndex) {

        int width = getWidth();
        if (width <= 0) {
            return 0;
        }

        float minthumbX = valueToX(normalizedMin);
        float maxThumbX = valueToX(normalizedMax);

        // thumbSpan is minShootTime as a share of the value span, scaled to the usable track.
        // Example: minShootTime 5000, span 0..60000, width 1080 and thumbWidth 54 give 5000/60000
        // × 972 = 81 px.
        double ratio = (double) minShootTime / (absoluteMax - absoluteMin);
        double count = ratio * (width - 2 * thumbWidth);

        double reAssignedX = x;

        // Spans above 300000 keep four decimals of the gap. Smaller spans round count + 0.5, so 81
        // becomes 82.
        if (absoluteMax > 300000) {

            DecimalFormat df2 = new DecimalFormat("0.0000");
            thumbSpan = Double.parseDouble(df2.format(count));
        } else {
            thumbSpan = Math.round(count + 0.5);
        }

        if (thumbIndex == 0) // Min Thumb
        {


            // A touch within a quarter thumb width of minX + thumbWidth leaves the min thumb where
            // it is.
            if (Math.abs(x - valueToX(normalizedMin) - thumbWidth) <= (thumbHalfWidth * 0.5)) {
                return normalizedMin;
            }
            // Highest x the min thumb may take: the usable length less the space right of the max
            // thumb and less the gap. With the max thumb at the right edge, 972 − (0 + 82) = 890.
            double max = getValueLength() - ((getWidth() - maxThumbX >= 0 ? getWidth() - maxThumbX : 0) + thumbSpan);
            if (reAssignedX > minthumbX) {
                reAssignedX = minthumbX + (reAssignedX - minthumbX);
            } else if (reAssignedX <= minthumbX) {
                reAssignedX = minthumbX - (minthumbX - reAssignedX);
            }

            if (reAssignedX > max) {
                reAssignedX = max;
            }

            // Touches nearer the left edge than two thirds of a thumb width snap to 0; that limit
            // uses integer division, so it is 36 px for a 54 px thumb.
            if (reAssignedX < (2 * thumbWidth / 3)) {
                reAssignedX = 0;
            }
            double count2 = reAssignedX - 0;
            // The time fraction divides by the usable length, while the return value divides by
            // the full width. Example: x 500 gives normalizedMinTime 500/972 ≈ 0.514 and a screen
            // fraction of 500/1080 ≈ 0.463.
            normalizedMinTime = Math.min(1.0, Math.max(0.0, (count2) / (width - 2 * thumbWidth)));
            return Math.min(1.0, Math.max(0.0, ((count2) / (width - 0))));
        } else // Max Thumb
        {

            // A touch within a quarter thumb width of the max thumb's x keeps its position.
            if (isNearThumb(normalizedMax, 0.5d, x)) {
                return normalizedMax;
            }
            // min is the largest allowed distance from the right edge: the usable length less the
            // min thumb's x and the gap. With the min thumb at 0 this is 972 − 82 = 890.
            double min = minthumbX + thumbSpan;
            min = getValueLength() - min;
            if (reAssignedX > maxThumbX) {
                reAssignedX = maxThumbX + (reAssignedX - maxThumbX);
            } else if (reAssignedX <= maxThumbX) {
                reAssignedX = maxThumbX - (maxThumbX - reAssignedX);
            }
            // count3 is the distance from the right edge; beyond the limit, x is pulled back to
            // width − min.
            double count3 = (getWidth() - reAssignedX);
            if (count3 > min) {
                reAssignedX = getWidth() - min;
                count3 = min;
            }
            // Within two thirds of a thumb width of the right edge, the thumb snaps to the full
            // width with a distance of 0.
            if (count3 < (2 * thumbWidth / 3)) {
                reAssignedX = getWidth();
                count3 = 0;
            }
            double count4 = count3 - 0;
            // Example: x 800 on a 1080 px view gives a distance of 280, normalizedMaxTime 1 −
            // 280/972 ≈ 0.712 and a screen fraction of 800/1080 ≈ 0.741.
            normalizedMaxTime = Math.min(1.0, Math.max(0.0, 1 - (count4) / (width - 2 * thumbWidth)));
            return Math.min(1.0, Math.max(0.0, (reAssignedX - 0) / (width - 0)));
        }
    }

    /**
     * Moves the active thumb to the tracked pointer's x. It does nothing with several pointers,
     * with an unknown pointer or with no active thumb.
     */
    public final void trackTouch(MotionEvent event) {

        if (event.getPointerCount() > 1) {
            return;
        }

        int pointerIndex;
        double nextValue;

        event.getAction();
        event.getX();
        pointerIndex = event.findPointerIndex(activePointerId);

        // get next x
        float x = 0;
        // findPointerIndex returns −1 for an unknown pointer id and getX then throws, so the move
        // is dropped.
        try {
            x = event.getX(pointerIndex);
        } catch (Exception ignore) {
            return;
        }

        if (ValueBound.MIN.equals(activeThumb)) {

            nextValue = xToValue(x, 0);
            setNormalizedMinValue(nextValue);
        } else if (ValueBound.MAX.equals(activeThumb)) {
            nextValue = xToValue(x, 1);
            setNormalizedMaxValue(nextValue);

        }
    }

    /**
     * Reads normalizedMaxTime rather than the drawn position, maps it onto the value span and
     * truncates toward zero; 0.712 of 0..60000 gives 42720.
     */
    public long getSelectedMaxValue() {
        double maxTime = this.normalizedMaxTime;
        double maxValue = this.absoluteMax;
        double minValue = this.absoluteMin;
        return (long) (maxTime * (maxValue - minValue) + minValue);
    }

    /**
     * Same mapping for the min thumb; 0.514 of 0..60000 gives 30840.
     */
    public long getSelectedMinValue() {
        double minTime = this.normalizedMinTime;
        double maxValue = this.absoluteMax;
        double minValue = this.absoluteMin;
        return (long) (minTime * (maxValue - minValue) + minValue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rectLeft = 0;

        int rectRight = this.getWidth() - getPaddingRight();

        float minX = valueToX(this.normalizedMin);
        float maxX = valueToX(this.normalizedMax);

        // The areas left of the min thumb and right of the max thumb are painted with the
        // background paint.
        Rect leftInactiveedRect = new Rect(rectLeft, this.getHeight(), (int) minX, 0);
        Rect rightInactiveRect = new Rect((int) maxX, this.getHeight(), rectRight, 0);

        canvas.drawRect(leftInactiveedRect, this.backgroundPaint);
        canvas.drawRect(rightInactiveRect, this.backgroundPaint);

        int topWidth = AppUtils.dpToPx(2);
        int bottomWidth = AppUtils.dpToPx(2);

        Paint paint = this.trackFillPaint;
        Objects.toString(paint);
        // The selection is outlined by two 2 dp bars between the thumbs, one starting at thumbTopY
        // and one along the bottom of the view.
        int minTopPos = 0 + thumbTopY;
        int minBottomPos = 0 + topWidth + thumbTopY;

        int maxTopPos = this.getHeight() - AppUtils.dpToPx(2);
        int maxBottomPos = this.getHeight();


        canvas.drawRect((float) minX, (float) minTopPos, (float) maxX, (float) minBottomPos, paint);
        canvas.drawRect((float) minX, (float) maxTopPos, (float) maxX, (float) maxBottomPos, paint);
        this.drawThumb(this.valueToX(this.normalizedMin), canvas, true);
        this.drawThumb(this.valueToX(this.normalizedMax), canvas, false);

        // Labels show displayMinValue left-aligned at the min thumb and displayMaxValue
        // right-aligned at the max thumb, both on labelBaselineY.
        String minTime = AppUtils.formatTime(this.displayMinValue);
        String maxTime = AppUtils.formatTime(this.displayMaxValue);

        Paint leftPaint = this.labelPaintLeft;
        Objects.toString(leftPaint);
        Paint rightPaint = this.labelPaintRight;
        Objects.toString(rightPaint);

        this.valueToX(this.normalizedMin);
        valueToX(this.normalizedMax);

        canvas.drawText(minTime, valueToX(this.normalizedMin), (labelBaselineY), leftPaint);
        canvas.drawText(maxTime, valueToX(this.normalizedMax), (labelBaselineY), rightPaint);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast relies on state being the Bundle built by onSaveInstanceState, with the
        // parent's state stored under SUPER.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        this.normalizedMin = bundle.getDouble("MIN");
        this.normalizedMax = bundle.getDouble("MAX");
        this.normalizedMinTime = bundle.getDouble("MIN_TIME");
        this.normalizedMaxTime = bundle.getDouble("MAX_TIME");
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Saves both pairs of fractions, so restored thumbs keep their positions and their
        // selected values.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", this.normalizedMin);
        bundle.putDouble("MAX", this.normalizedMax);
        bundle.putDouble("MIN_TIME", this.normalizedMinTime);
        bundle.putDouble("MAX_TIME", this.normalizedMaxTime);
        return bundle;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Multi-touch and spans no longer than minShootTime get the default handling, and a
        // disabled view consumes nothing.
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }

        if (!this.isEnabled()) {
            return false;
        } else if (this.absoluteMax <= (double) minShootTime) {
            return super.onTouchEvent(event);
        } else {

            // Masking with 255 drops the pointer index. 0, 1, 2, 3, 5 and 6 are MotionEvent's
            // down, up, move, cancel, pointer-down and pointer-up.
            int action = event.getAction() & 255;

            if (action == 0) {
                this.activePointerId = event.getPointerId(event.getPointerCount() - 1);
                float x = event.getX(event.findPointerIndex(this.activePointerId));
                this.lastTouchX = x;
                // A factor of 2.0 accepts touches up to a full thumb width from either thumb.
                boolean nearMin = this.isNearThumb(this.normalizedMin, 2.0, x);
                boolean nearMax = this.isNearThumb(this.normalizedMax, 2.0, x);
                ValueBound touchedThumb = null;
                if (nearMin && nearMax) {
                    // When both thumbs are in reach, a touch on the right half takes the min thumb
                    // and one on the left half takes the max thumb.
                    touchedThumb = x / getWidth() > 0.5F ? ValueBound.MIN : ValueBound.MAX;
                } else if (nearMin) {
                    touchedThumb = ValueBound.MIN;
                } else if (nearMax) {
                    touchedThumb = ValueBound.MAX;
                }
                this.activeThumb = touchedThumb;
                // A press away from both thumbs goes to the parent class and starts no drag.
                if (touchedThumb == null) {
                    return super.onTouchEvent(event);
                }

                this.setPressed(true);
                this.isDragging = true;
                this.trackTouch(event);
                if (this.getParent() != null) {
                    // Stops parent views from intercepting the rest of this gesture.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // The third argument is the action code.
                if (this.listener != null) {
                    long selectedMin = this.getSelectedMinValue();
                    long selectedMax = this.getSelectedMaxValue();
                    ValueBound thumb = this.activeThumb;
                    this.listener.updateTrimRange(selectedMin, selectedMax, 0, thumb);
                }
            } else if (action == 1) {
                // Both branches apply the release position and leave isDragging false. The
                // listener then gets code 1, and only after that is activeThumb cleared.
                if (this.isDragging) {
                    this.trackTouch(event);
                    this.isDragging = false;
                    this.setPressed(false);
                } else {
                    this.isDragging = true;
                    this.trackTouch(event);
                    this.isDragging = false;
                }

                this.invalidate();
                if (this.listener != null) {
                    long selectedMin = this.getSelectedMinValue();
                    long selectedMax = this.getSelectedMaxValue();
                    ValueBound thumb = this.activeThumb;
                    this.listener.updateTrimRange(selectedMin, selectedMax, 1, thumb);
                }

                this.activeThumb = null;
            } else if (action == 2) {
                if (this.activeThumb != null) {
                    if (this.isDragging) {
                        this.trackTouch(event);
                    } else {
                        // Before a drag starts, the pointer must move more than touchSlop from the
                        // press point.
                        int pointerIndex = event.findPointerIndex(this.activePointerId);
                        if (Math.abs(event.getX(pointerIndex) - this.lastTouchX) > (float) this.touchSlop) {
                            this.setPressed(true);
                            this.invalidate();
                            this.isDragging = true;
                            this.trackTouch(event);
                            if (this.getParent() != null) {
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    // Move notifications go out on every move event while a thumb is held, whether
                    // or not the slop has been passed.
                    if (this.notifyWhileDragging && this.listener != null) {
                        long selectedMin = this.getSelectedMinValue();
                        long selectedMax = this.getSelectedMaxValue();
                        ValueBound thumb = this.activeThumb;
                        this.listener.updateTrimRange(selectedMin, selectedMax, 2, thumb);
                    }
                }
            } else if (action == 3) {
                // Cancel ends the drag without calling the listener.
                if (this.isDragging) {
                    this.isDragging = false;
                    this.setPressed(false);
                }

                this.invalidate();
            } else if (action == 5) {
                int pointerIndex = event.getPointerCount() - 1;
                this.lastTouchX = event.getX(pointerIndex);
                this.activePointerId = event.getPointerId(pointerIndex);
                this.invalidate();
            } else if (action == 6) {
                // Bits 8 to 15 of the action hold the index of the pointer that went up. If it was
                // the tracked pointer, tracking switches to the other of the first two pointers.
                int pointerIndex = (event.getAction() & '\uff00') >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    int newIndex;
                    if (pointerIndex == 0) {
                        newIndex = 1;
                    } else {
                        newIndex = 0;
                    }

                    this.lastTouchX = event.getX(newIndex);
                    this.activePointerId = event.getPointerId(newIndex);
                }
                this.invalidate();
            }

            return true;
        }
    }

    /**
     * Read on later touches by the gate in onTouchEvent and by the thumbSpan calculation in
     * xToValue.
     */
    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNormalizedMaxValue(double value) {
        // Clamps to [normalizedMin, 1], so the max thumb never passes the min thumb; 0.3 with
        // normalizedMin 0.4 gives 0.4.
        this.normalizedMax = Math.max(0.0D, Math.min(1.0D, Math.max(value, this.normalizedMin)));
        this.invalidate();
    }

    public void setNormalizedMinValue(double value) {
        // Clamps to [0, normalizedMax]; with normalizedMax 0.6, an input of 0.8 becomes 0.6.
        this.normalizedMin = Math.max(0.0D, Math.min(1.0D, Math.min(value, this.normalizedMax)));
        this.invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the drawn position and normalizedMaxTime, read by getSelectedMaxValue, to the value.
     * A zero range puts the thumb at 1. Example: 15000 in 0..60000 gives 0.25.
     */
    public void setSelectedMaxValue(long value) {
        double maxValue = this.absoluteMax;
        double minValue = this.absoluteMin;
        if (0.0D == maxValue - minValue) {
            this.setNormalizedMaxValue((double) 1.0F);
        } else {
            double range = maxValue - minValue;
            this.setNormalizedMaxValue(0.0D != range ? ((double) value - minValue) / range : 0.0D);
        }
        this.normalizedMaxTime = this.normalizedMax;
    }

    /**
     * Moves the min thumb to value and copies the clamped fraction into normalizedMinTime, so
     * getSelectedMinValue reads it back. A zero span puts the thumb at 0; 30000 in 0..60000 gives
     * 0.5.
     */
    public void setSelectedMinValue(long value) {
        double maxValue = this.absoluteMax;
        double minValue = this.absoluteMin;
        if (0.0D == maxValue - minValue) {
            this.setNormalizedMinValue(0.0D);
        } else {
            double range = maxValue - minValue;
            this.setNormalizedMinValue(0.0D != range ? ((double) value - minValue) / range : 0.0D);
        }
        this.normalizedMinTime = this.normalizedMin;
    }
}
