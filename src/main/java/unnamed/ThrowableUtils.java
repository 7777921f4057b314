/*
 * Looks up Throwable's public addSuppressed(Throwable) by reflection once, when the class loads.
 * The result goes into addSuppressedMethod, which stays null if no such method exists.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the {@code Throwable.addSuppressed} method looked up by reflection, if available.
 */
public abstract class ThrowableUtils {
    /**
     * If non-null, a method for [Throwable.addSuppressed].
     */
    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        // getMethods lists public methods, inherited ones included, in no fixed order.
        Method[] declaredMethods = Throwable.class.getMethods();

        Intrinsics.checkNotNull(declaredMethods);
        int length = declaredMethods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method candidate = declaredMethods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // An addSuppressed with any other parameter count becomes null, so the type test
                // below fails.
                if (!(parameterTypes.length == 1)) {
                    parameterTypes = null;
                }
                // The first match with exactly one Throwable parameter wins and ends the search.
                if (Intrinsics.areEqual(parameterTypes != null ? parameterTypes[0] : null, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }

        addSuppressedMethod = method;

        int j = 0;
        while (true) {
            if (j >= length) {
                break;
            }
            if (Intrinsics.areEqual(declaredMethods[j].getName(), "getSuppressed")) {
                break;
            }
            j++;
        }
    }
}
