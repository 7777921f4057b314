package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's performStopActivity methods (with and without a reason string), looked up once;
 * an activity being recreated is stopped through them. Either is null when the platform lacks it.
 */
public final class AppCompatRecreator {
    /**
     * Must stay above the two Method fields. Static initializers run in text order, and findMethod
     * reads this field, so moving it below would leave both methods null.
     */
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Method performStopActivity3Params =
            findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params =
            findMethod("performStopActivity", IBinder.class, boolean.class);

    private AppCompatRecreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns null when ActivityThread is missing or has no declared method with exactly these
     * parameters. Any failure, including a refused setAccessible, also gives null.
     */
    private static Method findMethod(String name, Class<?>... params) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, params);
            // Lets a non-public declared method be invoked later.
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
