/*
 * Replaces a text range with one emoji glyph drawn from a shared char array in the emoji typeface.
 * getSize reads the paint's line height, derives scale from a height stored in the glyph's
 * metadata, and saves the scaled glyph width in glyphWidth. draw relies on that width for its
 * background rectangle. draw first settles which paint to use, taking any other character styles
 * on the range into account, then fills bgColor if set, and draws the glyph's two chars. It puts
 * the paint's own typeface back afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize has run and stored the scaled width.
     */
    public short glyphWidth = (short) -1;
    public float scale = 1.0f;
    public TextPaint textPaint;

    public EmojiSpan(GlyphRasterizer rasterizer) {
        androidx.core.util.Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint drawPaint = paint;
        TextPaint spanPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] rasters = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // A range carrying only this span, or no styles, needs no copy. Any other
            // CharacterStyle must be applied to a private paint so the caller's paint is left
            // untouched.
            if (rasters.length != 0 && (rasters.length != 1 || rasters[0] != this)) {
                // Other character styles apply to a reusable copy of the paint
                spanPaint = this.textPaint;
                if (spanPaint == null) {
                    spanPaint = new TextPaint();
                    this.textPaint = spanPaint;
                }
                // The cached TextPaint is reset from the incoming paint on each draw, so styles
                // from an earlier range do not carry over.
                spanPaint.set(paint);
                for (CharacterStyle span : rasters) {
                    span.updateDrawState(spanPaint);
                }
            } else if (paint instanceof TextPaint) {
                spanPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            spanPaint = (TextPaint) paint;
        }
        // Fills the glyph's cell with bgColor. It swaps the paint to a solid fill and then
        // restores its colour and style, because the same paint may be used for the following
        // text.
        if (spanPaint != null && spanPaint.bgColor != 0) {
            float right = x + this.glyphWidth;
            int oldcolor = spanPaint.getColor();
            Paint.Style oldstyle = spanPaint.getStyle();
            spanPaint.setColor(spanPaint.bgColor);
            spanPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, spanPaint);
            spanPaint.setStyle(oldstyle);
            spanPaint.setColor(oldcolor);
        }
        TextFormatter.getInstance().getClass();
        if (spanPaint != null) {
            drawPaint = spanPaint;
        }
        GlyphRasterizer rasterizer = this.rasterizer;
        ImageLoader2 metadataRepo = (ImageLoader2) rasterizer.metadataRepo;
        Typeface emojiTypeface = (Typeface) metadataRepo.listeners;
        // The current typeface is saved so the paint returns to normal text drawing after the
        // glyph.
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(emojiTypeface);
        // Each glyph takes two chars in the shared array, so glyph index 5 starts at char 10 and
        // draws chars 10 and 11.
        int charIndex = rasterizer.index * 2;
        canvas.drawText((char[]) metadataRepo.state, charIndex, 2, x, (float) y, drawPaint);
        drawPaint.setTypeface(typeface);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // Line height is descent minus ascent; for ascent -40 and descent 10 it is 50.
        float height = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        GlyphMetadata metadata = rasterizer.getMetadata();
        int heightOffset = metadata.fieldOffset(14);
        short zero = 0;
        // Scale fits the stored glyph height to the line height. With a line height of 50 and a
        // stored value of 25, scale is 2.0. When field 14 is absent the divisor is 0, and float
        // division gives Infinity rather than throwing.
        this.scale = height / (heightOffset != 0 ? ((ByteBuffer) metadata.buffer).getShort(heightOffset + metadata.position) : (short) 0);
        GlyphMetadata metadata1 = rasterizer.getMetadata();
        int heightOffset1 = metadata1.fieldOffset(14);
        if (heightOffset1 != 0) {
            ((ByteBuffer) metadata1.buffer).getShort(heightOffset1 + metadata1.position);
        }
        GlyphMetadata metadata2 = rasterizer.getMetadata();
        int widthOffset = metadata2.fieldOffset(12);
        // Width is the stored field 12 value times scale, truncated to a short. A stored 30 at
        // scale 2.0 gives 60, which is both returned and kept for draw.
        short width = this.glyphWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) metadata2.buffer).getShort(widthOffset + metadata2.position) : zero) * this.scale);
        // Copying the paint's metrics into fm makes the line keep the surrounding text's height
        // instead of growing around the glyph.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return width;
    }
}
