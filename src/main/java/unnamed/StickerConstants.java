/*
 * Shared constants for sticker drawing: zero points, a Path, a ScaleXY, a ColorFilter, the default
 * Typeface, a 1x1 ALPHA_8 Bitmap, an empty Integer array, a run of Float sizes and a tag string.
 * Interface fields are implicitly static and final, so each object is created once and shared by
 * every user. The Path, PointF and ScaleXY instances are mutable, so a change made through one
 * reference is seen everywhere.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface StickerConstants {
    public static final Path clipPath = new Path();
    public static final PointF point1 = new PointF(0.0f, 0.0f);
    public static final PointF point2 = new PointF(0.0f, 0.0f);
    public static final Float number1 = 15f;
    public static final Float number2 = 16f;
    public static final Float number3 = 17f;
    public static final PointF point3 = new PointF(0.0f, 0.0f);
    public static final PointF point4 = new PointF(0.0f, 0.0f);
    public static final Float floatZero = 0.0f;
    public static final PointF point5 = new PointF(0.0f, 0.0f);
    public static final ScaleXY matrix = new ScaleXY();
    public static final Float max = 1f;
    /**
     * min is the same boxed zero as floatZero, and mid aliases min, so all three read as 0.
     */
    public static final Float min = floatZero;
    public static final Float mid = min;
    public static final Float scale2 = 2f;
    public static final Float scale3 = 3f;
    public static final Float scale4 = 4f;
    public static final Float scale5 = 5f;
    public static final Float scale6 = 6f;
    public static final Float scale7 = 7f;
    public static final Float scale8 = 8f;
    public static final Float scale9 = 9f;
    public static final Float scale10 = 10f;
    public static final Float scale11 = 11f;
    public static final Float scale12 = 12f;
    public static final Float scale13 = 12.1f;
    public static final Float scale14 = 13f;
    public static final Float scale15 = 14f;
    /**
     * The three size fields reuse number1 to number3, giving 15, 16 and 17.
     */
    public static final Float sizeSmall = number1;
    public static final Float sizeMedium = number2;
    public static final Float sizeLarge = number3;
    public static final Float scale16 = 18f;
    public static final ColorFilter colorFilter = new ColorFilter();
    public static final Integer[] emptyIntegerArray = new Integer[0];
    public static final Typeface typeface = Typeface.DEFAULT;
    public static final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Initialised from createDynamicTextTag, so it holds "dynamic_text".
     */
    public static final String stickerTag = createDynamicTextTag();

    static String createDynamicTextTag() {
        return "dynamic_text";
    }
}
