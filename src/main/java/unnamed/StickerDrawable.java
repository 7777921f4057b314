/*
 * A sticker backed by a mutated Drawable and a width and height in design units, which are rounded
 * to whole units for layout. Every drawContent call resets the drawable's bounds, alpha and colour
 * filter from the sticker's current state, so changes to opacity or colour show on the next draw.
 * copy duplicates both the drawable and the sticker state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a drawable (image, graphic, shape or text art). Its colour tints the
 * drawable while colorChange is on; opacity runs from 0 to 100.
 */
public class StickerDrawable extends Sticker {
    public Drawable drawable;
    public float width;
    public float height;
    /** Keep the new drawable's own aspect ratio when it replaces another sticker's image. */
    public boolean preserveRatio;

    /** Drawn at the drawable's own size. */
    public StickerDrawable(Drawable drawable) {
        // Uses the drawable's intrinsic size, which a Drawable reports as -1 when it has none.
        this(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Drawn at width by height design units. */
    public StickerDrawable(Drawable drawable, float width, float height) {
        setDrawable(drawable, width, height);
    }

    @Override
    public void setDrawable(Drawable drawable, float width, float height) {
        // mutate gives this drawable its own state, so the alpha and colour filters set in
        // drawContent don't reach other drawables loaded from the same resource.
        this.drawable = drawable.mutate();
        this.width = width;
        this.height = height;
    }

    public void updateDrawable(Drawable drawable, float width, float height) {
        setDrawable(drawable, width, height);
    }

    @Override
    public Sticker copy() {
        Drawable.ConstantState state = drawable.getConstantState();
        // A new drawable built from the constant state keeps the copy's alpha and tint apart from
        // this one. Without a constant state, both stickers share one drawable.
        StickerDrawable copy = copyStateTo(new StickerDrawable(state != null ? state.newDrawable() : drawable, width, height));
        copy.preserveRatio = preserveRatio;
        return copy;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        // Rounds to the nearest unit, so 99.5 becomes 100.
        return Math.round(width);
    }

    @Override
    public int getHeight() {
        return Math.round(height);
    }

    public void applyOpacity(int opacity) {
        setOpacity(opacity);
    }

    public void setImageOpacity(int opacity) {
        setOpacity(opacity);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorChangeEnabled(boolean colorChange) {
        this.colorChange = colorChange;
    }

    public void setColorChangeable(boolean colorChange) {
        this.colorChange = colorChange;
    }

    public void setImagePath(String path) {
        this.stickerImage = path;
    }

    public void setDrawablePath(String path) {
        this.stickerImage = path;
    }

    public void setStickerVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // Maps opacity from 0–100 onto alpha from 0–255: 50 gives 127.5, which rounds to 128.
        drawable.setAlpha(Math.round(opacity * 255 / 100.0f));
        // Tints only when colour change is on and a colour was chosen. SRC_IN keeps the drawable's
        // own alpha as a mask and paints the colour inside it.
        if (colorChange && color != NO_COLOR) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            // Cleared in every other case, so a tint from an earlier draw doesn't linger on the
            // shared drawable.
            drawable.clearColorFilter();
        }
        drawable.draw(canvas);
    }
}
