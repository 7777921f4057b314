/*
 * Holds the text paint, text direction, break strategy and hyphenation frequency that describe how
 * text is laid out, with value equality over them. equals, hashCode and toString read the paint's
 * current attributes at call time rather than a snapshot, so changing the shared paint later
 * changes their results. Which fields take part depends on the API level: break strategy and
 * hyphenation only count from API 23, and a locale list replaces the single locale from API 24.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    @Override
    public final boolean equals(Object obj) {
        boolean typefaceEqual = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams params = (TextLayoutParams) obj;
        // Below API 23 the strategy and frequency are not compared at all, so two params that
        // differ only there are equal.
        if (Build.VERSION.SDK_INT < 23 || (this.breakStrategy == params.breakStrategy && this.hyphenationFrequency == params.hyphenationFrequency)) {
            TextPaint textPaint = this.paint;
            // Floats are compared with ==, so size, scale, skew and spacing must match exactly.
            // Font feature settings may both be null and still match.
            if (textPaint.getTextSize() == params.paint.getTextSize() && textPaint.getTextScaleX() == params.paint.getTextScaleX() && textPaint.getTextSkewX() == params.paint.getTextSkewX() && textPaint.getLetterSpacing() == params.paint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), params.paint.getFontFeatureSettings()) && textPaint.getFlags() == params.paint.getFlags()) {
                if (Build.VERSION.SDK_INT < 24) {
                    if (!textPaint.getTextLocale().equals(params.paint.getTextLocale())) {
                        return false;
                    }
                } else if (!Objects.equals(params.paint.getTextLocales(), textPaint.getTextLocales())) {
                    return false;
                }
                // Typefaces match when both are null or when the first equals the second.
                if (textPaint.getTypeface() != null) {
                    typefaceEqual = textPaint.getTypeface().equals(params.paint.getTypeface());
                } else if (params.paint.getTypeface() == null) {
                    typefaceEqual = true;
                }
                // Text direction is compared by reference, not with equals.
                if (typefaceEqual && this.textDirection == params.textDirection) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int elegant;
        // From API 24 the hash covers the locale list; earlier levels use the single text locale.
        if (Build.VERSION.SDK_INT >= 24) {
            TextPaint textPaint = this.paint;
            return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
        }
        TextPaint textPaint2 = this.paint;
        Float textSize = Float.valueOf(textPaint2.getTextSize());
        Float textScaleX = Float.valueOf(textPaint2.getTextScaleX());
        Float textSkewX = Float.valueOf(textPaint2.getTextSkewX());
        Float letterSpacing = Float.valueOf(textPaint2.getLetterSpacing());
        Integer flags = Integer.valueOf(textPaint2.getFlags());
        Locale textLocale = textPaint2.getTextLocale();
        Typeface typeface = textPaint2.getTypeface();
        // same values as Boolean.hashCode()
        if (textPaint2.isElegantTextHeight()) {
            elegant = 1231;
        } else {
            elegant = 1237;
        }
        // Both branches hash eleven values in the same order and differ only in the locale form
        // and in how the height flag is boxed.
        return Objects.hash(textSize, textScaleX, textSkewX, letterSpacing, flags, textLocale, typeface, Integer.valueOf(elegant), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // Builds a brace-wrapped, comma-separated list of the paint attributes and layout
        // settings. Variation settings appear only on API 26 and later.
        StringBuilder builder = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());
        int i = Build.VERSION.SDK_INT;
        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (i >= 24) {
            builder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            builder.append(", textLocale=" + textPaint.getTextLocale());
        }
        builder.append(", typeface=" + textPaint.getTypeface());
        if (i >= 26) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }

    /**
     * The paint must be non-null, since equals, hashCode and toString all call its getters.
     */
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // on API 29+ the platform params are built from these values; the result is not kept
        if (Build.VERSION.SDK_INT >= 29) {
            android.text.PrecomputedText.Params.Builder textDirection = new android.text.PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic);
            textDirection.build();
        }
        this.paint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
    /**
     * Copies the four values out of platform PrecomputedText params, a class that exists only from
     * API 28, so this constructor can only run there.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
