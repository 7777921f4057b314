package com.talrono.obshapecrop.ui.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.KeypadVisibilityListener;

/**
 * Frame that shows its children only where the mask drawable is opaque (the shape of the crop).
 * The drawable (maskSource) is rendered at the frame's size into an alpha bitmap (mask), which
 * is drawn over the children with DST_IN. Before the first sized layout the bitmap is built by
 * KeypadVisibilityListener mode 2.
 */
public class ObCShapeMaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Drawable maskSource;
    public Bitmap mask;

    public ObCShapeMaskableFrameLayout(Context context) {
        this(context, null);
    }

    public ObCShapeMaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        getViewTreeObserver().addOnGlobalLayoutListener(new KeypadVisibilityListener(this, getViewTreeObserver(), 2));
    }

    /** Replaces the mask; a null drawable removes it. */
    public void setMask(Drawable drawable) {
        maskSource = drawable;
        Bitmap old = mask;
        mask = buildMask(drawable);
        if (old != null && old != mask) {
            old.recycle();
        }
        invalidate();
    }

    /** Renders the drawable stretched to this frame's size; null while unsized or without one. */
    public Bitmap buildMask(Drawable drawable) {
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (maskSource != null && (mask == null || mask.getWidth() != w || mask.getHeight() != h)) {
            mask = buildMask(maskSource);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mask != null && !mask.isRecycled()) {
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
    }
}
