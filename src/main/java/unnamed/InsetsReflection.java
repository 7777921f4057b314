/*
 * Looks up Drawable.getOpticalInsets and the left, top, right and bottom fields of
 * android.graphics.Insets by reflection, once, when the class loads. It keeps them in static
 * fields with a flag that tells whether the lookup worked.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class InsetsReflection
{
    public static boolean available;

    public static Method opticalInsetsGetter;

    public static Field insetLeft, insetTop, insetRight, insetBottom;

    static
    {
        boolean avail = true;

        Method getter = null;
        Field fLeft  = null, fTop = null, fRight = null, fBottom = null;

        try
        {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            getter = Drawable.class.getMethod("getOpticalInsets");
            fLeft  = insetsClass.getField("left");
            fTop   = insetsClass.getField("top");
            fRight = insetsClass.getField("right");
            fBottom= insetsClass.getField("bottom");
        }
        catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e)
        {
            avail = false;
        }

        opticalInsetsGetter = getter;
        insetLeft = fLeft;
        insetTop = fTop;
        insetRight = fRight;
        insetBottom = fBottom;
        available = avail;

        // A later lookup can fail after earlier ones succeeded, so on any failure all handles are
        // cleared. Callers then see either every handle set with available true, or all null.
        if (!avail)
        {
            opticalInsetsGetter = null;
            insetLeft = null;
            insetTop = null;
            insetRight = null;
            insetBottom = null;
            available = false;
        }
    }

}
