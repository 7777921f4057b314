package unnamed;

/**
 * Queue of items between operators.
 */
public interface FusionQueue {
    boolean offer(Object value);

    /**
     * Takes two values in one call.
     */
    boolean offer(Object v1, Object v2);

    Object poll();

    boolean isEmpty();

    void clear();
}
