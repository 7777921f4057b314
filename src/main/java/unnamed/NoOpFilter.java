/*
 * Filter whose test returns false for every object and marker, shared as one static instance.
 */
package unnamed;

public final class NoOpFilter implements Filter {
    public static final NoOpFilter instance = new NoOpFilter();
    public static final GenericHandler defaultFactory = new GenericHandler(11);

    @Override
    public final boolean test(Object obj, Marker marker) {
        return false;
    }
}
