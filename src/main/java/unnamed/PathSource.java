package unnamed;

/**
 * A path definition that can replay its segments.
 */
public interface PathSource {
    /**
     * Replays the segments in order as calls on consumer.
     */
    void emitTo(PathConsumer consumer);
}
