package unnamed;

/**
 * Checks on class names.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * True for the name of a top-level class (one with no '$').
     */
    public static boolean matches(String className) {
        // Nested and anonymous classes such as Outer$Inner give false; a null name throws.
        return className.indexOf('$') < 0;
    }
}
