/*
 * Inflates a Drawable from an XML element with one of four strategies chosen by kind at
 * construction, and turns any inflation failure into a null result. Kind 0 instantiates the class
 * named by the element's class attribute and inflates it. Kinds 1 and 2 and every other value go
 * to the AndroidX animated state list, animated vector and vector drawable compat parsers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.reflect.Constructor;

public final class DrawableInflater {

    /**
     * Strategy selector fixed at construction: 0 custom class, 1 animated state list, 2 animated
     * vector, any other value vector.
     */
    public final int kind;

    public DrawableInflater(int kind) {
        this.kind = kind;
    }

    public final Drawable inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                String classAttr;
                Drawable drawable = null;
                // With no class attribute the method returns null, since drawable starts out null.
                if ((classAttr = attributeSet.getClassAttribute()) != null) {
                    try {
                        ClassLoader loader = DrawableInflater.class.getClassLoader();
                        // asSubclass rejects classes that are not Drawables; that failure, like a
                        // missing class or a missing no-arg constructor, is caught below and
                        // yields null.
                        Class<?> clazz = loader.loadClass(classAttr).asSubclass(Drawable.class);
                        Constructor<?> constructor = clazz.getDeclaredConstructor();
                        Object instance = constructor.newInstance();
                        drawable = (Drawable) instance;
                        Resources resources = context.getResources();
                        // The new instance is filled from the same parser and attribute set under
                        // the given theme.
                        DrawableCompat.inflate(drawable, resources, xmlResourceParser, attributeSet, theme);
                    } catch (Exception e) {
                        // On any failure, even after the instance was created or partly inflated,
                        // null is returned in place of the drawable.
                        Drawable fallback = null;
                        return fallback;
                    }
                }
                return drawable;
            case 1:
                try {
                    Resources resources = context.getResources();
                    Drawable result = AnimatedStateListDrawableCompat.createFromXmlInner(context, resources, xmlResourceParser, attributeSet, theme);
                    return result;
                } catch (Exception e) {
                    return null;
                }
            case 2:
                try {
                    Resources resources = context.getResources();
                    return AnimatedVectorDrawableCompat.createFromXmlInner(context, resources, xmlResourceParser, attributeSet, theme);
                } catch (Exception e) {
                    return null;
                }
            default:
                try {
                    Resources resources = context.getResources();
                    return VectorDrawableCompat.createFromXmlInner(resources, xmlResourceParser, attributeSet, theme);
                } catch (Exception e) {
                    return null;
                }
        }
    }
}
