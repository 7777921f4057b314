package unnamed;

/**
 * Default values of the eraser tools: smallest brush size, cursor offset and auto-erase colour
 * threshold.
 */
public final class EraserDefaults {
    public static final int MIN_SIZE = 10;
    public static final int DEFAULT_OFFSET = 100;
    public static final int DEFAULT_THRESHOLD = 15;

    private EraserDefaults() {
    }
}
