/*
 * Looks up, once at class load, View's hidden mAttachInfo field and the mStableInsets and
 * mContentInsets fields of View.AttachInfo, and makes each one accessible. reflectionAvailable is
 * true only when all three lookups succeed.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Holds references to private fields used in reflection.
 */
public abstract class ViewInsetsReflection {

    public static final Field attachInfoField;

    public static final Field stableInsetsField;

    public static final Field contentInsetsField;

    public static final boolean reflectionAvailable;

    static {

        boolean available = false;
        Field infoF = null;
        Field stableF = null;
        Field contentF = null;
        // A failure partway keeps the fields found before it and leaves the later ones null while
        // the flag stays false. Check reflectionAvailable rather than individual fields.
        try {
            infoF = View.class.getDeclaredField("mAttachInfo");
            infoF.setAccessible(true);

            final Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");

            stableF = attachInfoClass.getDeclaredField("mStableInsets");
            stableF.setAccessible(true);

            contentF = attachInfoClass.getDeclaredField("mContentInsets");
            contentF.setAccessible(true);

            available = true;
        } catch (ReflectiveOperationException e) {
            e.getMessage();
        }
        // Assigned through locals because each static final field must be assigned exactly once,
        // which a try block cannot guarantee.
        attachInfoField = infoF;
        stableInsetsField = stableF;
        contentInsetsField = contentF;
        reflectionAvailable = available;
    }
}
