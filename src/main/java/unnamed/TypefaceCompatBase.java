package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds typefaces from the platform's hidden FontFamily class through reflection; both handles
 * stay null where the platform lacks them.
 */
public abstract class TypefaceCompatBase {
    public final Class<?> fontFamilyClass;
    public final Method createFromFamiliesMethod;

    public TypefaceCompatBase() {
        Class<?> familyClass;
        Method createMethod;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            createMethod = getCreateFromFamiliesMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            createMethod = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesMethod = createMethod;
    }

    /** Creates a typeface from one FontFamily instance. */
    public abstract Typeface createTypeface(Object family);

    /**
     * Each subclass chooses the factory signature. Throwing NoSuchMethodException here also nulls
     * fontFamilyClass.
     */
    public abstract Method getCreateFromFamiliesMethod(Class<?> familyClass) throws NoSuchMethodException;
}
