package unnamed;

/**
 * How a proto field holds its values: one value, a repeated list or a map.
 */
public enum FieldCollection {
    /**
     * One value per field, not a list or a map.
     */
    SCALAR,
    VECTOR,
    MAP
}
