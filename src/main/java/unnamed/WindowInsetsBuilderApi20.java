/*
 * Builds window insets on top of a platform WindowInsets. To start empty, it copies the platform's
 * hidden CONSUMED instance, found by reflection. If that is missing, it falls back to the
 * WindowInsets(Rect) constructor, and if both fail it uses null. The reflective lookups are cached
 * in static fields, with a flag for each one. System window insets change the platform object.
 * Stable insets are kept aside and applied in build.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class WindowInsetsBuilderApi20 extends InsetsBuilderBase {
    /**
     * Stays null if the lookup failed; consumedFieldLoaded stops a second attempt.
     */
    public static Field consumedField;
    public static boolean consumedFieldLoaded;
    public static Constructor insetsConstructor;
    public static boolean constructorLoaded;
    public qw insetsCompat;
    public WindowInsets platformInsets;

    public WindowInsetsBuilderApi20() {
        this.platformInsets = createPlatformInsets();
    }

    public WindowInsetsBuilderApi20(kf0 windowInsetsCompat) {
        super(windowInsetsCompat);
        this.platformInsets = windowInsetsCompat.g();
    }

    private static WindowInsets createPlatformInsets() {
        // The flag is set after the attempt whether or not it succeeded, so a failed lookup is not
        // repeated.
        if (!consumedFieldLoaded) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
            }
            consumedFieldLoaded = true;
        }
        Field field = consumedField;
        if (field != null) {
            try {
                WindowInsets windowInsets = (WindowInsets) field.get(null);
                if (windowInsets != null) {
                    // The CONSUMED instance is copied, not returned, so later replacements never
                    // touch the shared static value.
                    return new WindowInsets(windowInsets);
                }
            } catch (ReflectiveOperationException e2) {
            }
        }
        // This is reached when the field is absent, unreadable, or holds null.
        if (!constructorLoaded) {
            try {
                insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e3) {
            }
            constructorLoaded = true;
        }
        Constructor constructor = insetsConstructor;
        if (constructor != null) {
            try {
                return (WindowInsets) constructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e4) {
                return null;
            }
        } else {
            // With neither route available, platformInsets is null and later setSystemWindowInsets
            // calls are skipped.
            return null;
        }
    }

    @Override
    public kf0 build() {
        // The per-type insets are applied before wrapping, so the result includes them; the
        // overridden and stable insets are set on the result afterwards.
        applyInsetTypes();
        kf0 result = kf0.h(null, this.platformInsets);
        qw[] pendingInsets = this.insets;
        InsetsImpl impl = result.a;
        impl.setOverriddenInsets(pendingInsets);
        impl.setStableInsets(this.insetsCompat);
        return result;
    }

    @Override
    public void setStableInsets(qw insets) {
        this.insetsCompat = insets;
    }

    @Override
    public void setSystemWindowInsets(qw insets) {
        WindowInsets windowInsets = this.platformInsets;
        // Its fields a to d go in the platform's left, top, right, bottom order; the platform call
        // returns a new object, so the field is reassigned.
        if (windowInsets != null) {
            this.platformInsets = windowInsets.replaceSystemWindowInsets(insets.a, insets.b, insets.c, insets.d);
        }
    }
}
