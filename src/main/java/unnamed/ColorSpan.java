package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Span that paints its text in foregroundColor on a backgroundColor fill.
 */
public final class ColorSpan extends CharacterStyle {
    /**
     * Read each time the text is drawn, so later changes show on the next redraw.
     */
    public int foregroundColor;
    public int backgroundColor;

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(foregroundColor);
        paint.bgColor = backgroundColor;
    }
}
