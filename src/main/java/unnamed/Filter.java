package unnamed;

/**
 * Test applied to an object together with its marker.
 */
public interface Filter {
    /**
     * True when obj with its marker passes this test.
     */
    boolean test(Object obj, Marker marker);
}
