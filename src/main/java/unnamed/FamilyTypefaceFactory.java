/*
 * Builds a Typeface from a single font-family object by reflectively calling Typeface's
 * createFromFamiliesWithDefault. It depends on the inherited fontFamilyClass and
 * createFromFamiliesMethod fields. createTypeface wraps the family in a one-element array of that
 * class, and getCreateFromFamiliesMethod resolves the matching method.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceFactory extends TypefaceCompatBase {
    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // The call is static, so the receiver is null; sans-serif is the fallback family name,
            // followed by two int arguments of -1.
            return (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{newInstance, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method getCreateFromFamiliesMethod(Class<?> cls) throws NoSuchMethodException {
        // The parameter list must match exactly: an array of the family class, a String and two
        // primitive ints. setAccessible lets the call go through access checks that would
        // otherwise block it.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
