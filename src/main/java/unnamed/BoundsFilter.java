package unnamed;

public interface BoundsFilter {

    /**
     * Returns whether bounds are accepted for the given map.
     */
    boolean accepts(ContextUtils2 map, Bounds bounds);
}
