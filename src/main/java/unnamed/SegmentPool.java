package unnamed;

/**
 * Pool of unused buffer segments.
 */
public final class SegmentPool {
}
