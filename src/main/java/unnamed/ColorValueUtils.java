package unnamed;

/** Colour channel values of the colour picker's text fields. */
public final class ColorValueUtils {
    private ColorValueUtils() {
    }

    /** Keeps a typed channel value within 0-255. */
    public static int clamp(int value) {
        // Example: -5 becomes 0, 300 becomes 255, 128 stays 128.
        return Math.max(0, Math.min(255, value));
    }
}
