package unnamed;

/**
 * Constants of proto field sets.
 */
public final class FieldSetConstants {
    /**
     * Value a field set starts counting from.
     */
    public static final int baseValue = 0;

    /**
     * Holds only constants, so it cannot be created.
     */
    private FieldSetConstants() {
    }
}
