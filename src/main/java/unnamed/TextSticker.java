package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker that shows text: one or more lines laid out with textPaint, sized to the text and
 * drawn over an optional background. Sizes are design units.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The same paint as textPaint. */
    public final TextPaint paint = textPaint;
    public String text = "";
    /** Asset name ("fonts/...") or file path of the typeface. */
    public String fontName;
    public float textSize;
    /** As stored in the json; the paint gets 0.02 em per unit. */
    public float letterSpacing;
    public float lineSpacing;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingScale = 1.0f;
    public boolean underline;
    /** Case style: 1 upper, 2 lower, 3 title, 0 as typed. */
    public int textStyle;
    /** 1 left, 2 centre, 3 right. */
    public int textAlign = 2;
    public float shadowRadius;
    public int shadowColor = Color.BLACK;
    public Drawable background;
    public final Rect realBounds = new Rect();
    public final Rect textRect = new Rect();
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        this.color = Color.BLACK;
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(size);
        resizeText();
    }

    public void setTextAlign(int align) {
        this.textAlign = align;
        resizeText();
    }

    /** A radius of 0 removes the shadow; otherwise it is offset by the radius down and right. */
    public void setShadow(float radius, int color) {
        this.shadowRadius = radius;
        this.shadowColor = color;
        if (radius > 0.0f) {
            // The shadow is offset by the radius in both x and y.
            textPaint.setShadowLayer(radius, radius, radius, color);
        } else {
            textPaint.clearShadowLayer();
        }
    }

    /** Lays the text out again after a change of text, paint or spacing. */
    public void resizeText() {
        String value = text != null ? text : "";
        float widest = 0.0f;
        for (String line : value.split("\n", -1)) {
            // The layout width is the widest line, so lines break only at "\n".
            widest = Math.max(widest, textPaint.measureText(line));
        }
        // Empty text measures 0 wide, so the width is kept at least 1. Rounding up keeps the
        // widest line from being wrapped.
        int width = Math.max(1, (int) Math.ceil(widest));
        // Any value other than 1 or 3 centres the text.
        Layout.Alignment alignment = textAlign == 1 ? Layout.Alignment.ALIGN_NORMAL
                : textAlign == 3 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        layout = StaticLayout.Builder.obtain(value, 0, value.length(), textPaint, width)
                .setAlignment(alignment)
                .setLineSpacing(0.0f, lineSpacingMultiplier * lineSpacingScale)
                .build();
        // getWidth, getHeight and the background bounds all come from here.
        realBounds.set(0, 0, layout.getWidth(), layout.getHeight());
        textRect.set(realBounds);
    }

    public void refresh() {
        resizeText();
    }

    public void applyMatrix(android.graphics.Matrix matrix) {
        setMatrix(matrix);
    }

    @Override
    public Sticker copy() {
        TextSticker copy = copyStateTo(new TextSticker(context));
        // The paint is copied first so that resizeText measures with the same typeface, size and
        // shadow.
        copy.textPaint.set(textPaint);
        copy.text = text;
        copy.fontName = fontName;
        copy.textSize = textSize;
        copy.letterSpacing = letterSpacing;
        copy.lineSpacing = lineSpacing;
        copy.lineSpacingMultiplier = lineSpacingMultiplier;
        copy.lineSpacingScale = lineSpacingScale;
        copy.underline = underline;
        copy.textStyle = textStyle;
        copy.textAlign = textAlign;
        copy.shadowRadius = shadowRadius;
        copy.shadowColor = shadowColor;
        // The copy shares the drawable itself, so bounds set while drawing one copy also apply to
        // the other.
        copy.background = background;
        // The layout is private and is not copied, so it is built again here.
        copy.resizeText();
        return copy;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getWidth() {
        // The layout is built lazily on first use.
        if (layout == null) {
            resizeText();
        }
        return realBounds.width();
    }

    @Override
    public int getHeight() {
        if (layout == null) {
            resizeText();
        }
        return realBounds.height();
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    /** The drawable becomes the text's background. */
    @Override
    public void setDrawable(Drawable drawable, float width, float height) {
        this.background = drawable;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        if (background != null) {
            background.setBounds(realBounds);
            background.draw(canvas);
        }
        // setColor also sets the alpha, so opacity is applied after it. Example: alpha 255 at
        // opacity 50 gives 128.
        textPaint.setColor(color);
        textPaint.setAlpha(Math.round(Color.alpha(color) * opacity / 100.0f));
        layout.draw(canvas);
    }

    /** The layer as saved in a template: unscaled size, position and angle, plus the full matrix. */
    public TextJson toTextJson() {
        TextJson json = new TextJson(id);
        float[] position = getPosition();
        json.setXPos(position[0]);
        json.setYPos(position[1]);
        json.setText(text);
        json.setSize(textSize);
        // Written as #RRGGBB without alpha. Example: 0x80FF0000 gives "#FF0000".
        json.setColor(String.format("#%06X", 0xFFFFFF & color));
        json.setFontName(fontName);
        json.setAngle(getMatrixAngle(matrix));
        json.setTextAlign(textAlign);
        json.setShadowColor(String.format("#%06X", 0xFFFFFF & shadowColor));
        json.setShadowDistance(shadowRadius);
        json.setLatter_spacing(letterSpacing);
        json.setLine_spacing(lineSpacing);
        json.setUnderline(underline);
        json.setTextStyle(textStyle);
        json.setOpacity(opacity);
        json.setReEdited(true);
        // All nine matrix values are saved so the exact transform can be rebuilt.
        float[] values = new float[9];
        matrix.getValues(values);
        json.setValues(values);
        return json;
    }

    /** The layer's json with its text replaced by text. */
    public TextJson toTextJson(String text) {
        TextJson json = toTextJson();
        json.setText(text);
        return json;
    }

    public TextJson getTextJson() {
        return toTextJson();
    }
}
