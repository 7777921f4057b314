/*
 * Static helpers that read colors and color state lists from the current theme by attribute id,
 * and derive a disabled color from them. resolveColor and resolveColorStateList share one scratch
 * attribute array and always recycle the TintTypedArray they obtain. getDisabledColor builds on
 * both.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.core.graphics.ColorUtils;

/**
 * Helper class for resolving theme attributes.
 */
public abstract class ThemeColorResolver {

    /**
     * One TypedValue per thread, created on first use and reused by getDisabledColor.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * One-slot attribute array, overwritten by each lookup before use.
     */
    public static final int[] tempAttrs = new int[1];

     /**
      * A negative attribute id matches states where that attribute is off, here "not enabled".
      */
     public static final int[] DISABLED_STATE = {-android.R.attr.state_enabled};
     public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
     public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
     public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
     public static final int[] EMPTY_STATE = new int[0];

    public static int getDisabledColor(
            final Context context, final int attr) {
        ColorStateList colorStateList = resolveColorStateList(context, attr);
        // A stateful list already defines its disabled color, falling back to its default color.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(
                    DISABLED_STATE, colorStateList.getDefaultColor());
        }
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }

        // Otherwise the theme's disabledAlpha scales the color's alpha. Alpha 255 with
        // disabledAlpha 0.3 gives round(76.5) = 77, and the RGB channels stay the same.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        float disabledAlpha = value.getFloat();
        int originalColor = resolveColor(context, attr);
        int disabledColor = ColorUtils.setAlphaComponent(originalColor,
                Math.round(Color.alpha(originalColor) * disabledAlpha));
        return disabledColor;
    }


    public static int resolveColor(Context context, int attr) {
        tempAttrs[0] = attr;
        TintTypedArray a = TintTypedArray.obtain(context, null, tempAttrs);
        try {
            // Index 0 is the only attribute requested; 0 is returned when the theme leaves it
            // unset.
            return a.typedArray.getColor(0, 0);
        } finally {
            // Recycled in finally, so the array is released even if reading throws.
            a.recycle();
        }
    }

     public static ColorStateList resolveColorStateList(Context context,
            int attr) {
        tempAttrs[0] = attr;
        TintTypedArray a = TintTypedArray.obtain(context, null, tempAttrs);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
    public static void checkActionBarTheme(Context context, View view) {
        // Checks whether the theme defines windowActionBar; the array is recycled whatever
        // happens.
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            a.recycle();
        }
    }


}
