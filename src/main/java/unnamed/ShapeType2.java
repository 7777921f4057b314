/*
 * Two shape kinds keyed by an int code; forValue maps 1 to STAR, 2 to POLYGON and any other code
 * to null.
 */
package unnamed;

public enum ShapeType2 {
    STAR(1),
    POLYGON(2);

    private final int value;

    ShapeType2(final int newValue) {
        value = newValue;
    }

    public static ShapeType2 forValue(int i) {
        for (ShapeType2 shapetype : ShapeType2.values()) {
            if (shapetype.value == i) {
                return shapetype;
            }
        }
        return null;
    }
}
