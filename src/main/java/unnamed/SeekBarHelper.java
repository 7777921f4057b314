/*
 * Reads a seek bar's AppCompat attributes for the thumb, the tick-mark drawable and its tint, then
 * draws the tick marks evenly along the track. loadFromAttributes fills tickMarkDrawable and the
 * tint fields, applyTickMarkTint applies them to a mutated wrapped copy, and drawTickMarks paints
 * with the result.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public final class SeekBarHelper extends CustomTabsLaunchable {

    public final SeekBar seekBar;

    public Drawable tickMarkDrawable;

    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;


    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;


    }


    /**
     * Draws max + 1 marks centred vertically, from the left padding to the right padding. Example:
     * width 200, paddings 10 and 10, max 4 gives spacing 180 / 4 = 45 and marks at x = 10, 55,
     * 100, 145, 190. A max of 0 or 1 draws nothing.
     */
    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            int count = this.seekBar.getMax();
            if (count > 1) {
                int w = this.tickMarkDrawable.getIntrinsicWidth();
                int h = this.tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size (no intrinsic size) falls back to a half-extent of 1;
                // an 8 px mark gets bounds -4..4, centring it on each step.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.tickMarkDrawable.setBounds(-halfW, -halfH, halfW, halfH);
                float spacing = (float) (this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float) count;
                int saveCount = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));

                for (int i = 0; i <= count; ++i) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }


    }

    /**
     * Works only when a tint or tint mode was given. Mutating before wrapping keeps the tint from
     * reaching other users of the same drawable, and a stateful mark is given the seek bar's
     * current state.
     */
    public final void applyTickMarkTint() {
        if (this.tickMarkDrawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            this.tickMarkDrawable = AppUtils2.wrapDrawable(this.tickMarkDrawable.mutate());
            if (this.hasTickMarkTint) {
                DrawableCompatBase.setTintList(this.tickMarkDrawable, this.tickMarkTintList);
            }

            if (this.hasTickMarkTintMode) {
                DrawableCompatBase.setTintMode(this.tickMarkDrawable, this.tickMarkTintMode);
            }

            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }

    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = this.seekBar.getContext();
        int[] attrSet = AppCompatStyleable.AppCompatSeekBar;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, attrSet, defStyleAttr, 0);
        ViewAttributeHelper.saveAttributeData(this.seekBar, this.seekBar.getContext(), attrSet, attrs, a.mWrapped, defStyleAttr);
        // The thumb is replaced only when the attribute resolves to a drawable.
        Drawable drawableThumb = a.getDrawableIfKnown(AppCompatStyleable.AppCompatSeekBar_android_thumb);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }

        Drawable tickMark = a.getDrawable(AppCompatStyleable.AppCompatSeekBar_tickMark);
        // The old mark's callback is cleared so it can no longer invalidate the seek bar.
        if (this.tickMarkDrawable != null) {
            this.tickMarkDrawable.setCallback((Drawable.Callback) null);
        }

        this.tickMarkDrawable = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(this.seekBar);
            // Matches the seek bar's layout direction so direction-aware drawables mirror in
            // right-to-left layouts.
            AppUtils2.setDrawableLayoutDirection(tickMark, this.seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(this.seekBar.getDrawableState());
            }

            // This first tint pass uses whatever tint fields were already set; the pass after
            // recycle applies the ones read below.
            this.applyTickMarkTint();
        }

        this.seekBar.invalidate();
        TypedArray wrapped = a.mWrapped;
        if (wrapped.hasValue(AppCompatStyleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickMarkTintMode = DrawableTintUtils.parseTintMode(wrapped.getInt(AppCompatStyleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }

        if (wrapped.hasValue(AppCompatStyleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = a.getColorStateList(AppCompatStyleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTint = true;
        }

        // Recycled only after every attribute has been read into fields.
        a.recycle();
        this.applyTickMarkTint();

    }
}
