package unnamed;

/**
 * The receiving end handed on to a delegate collector: wraps the downstream receiver, with the
 * transform applied to each value (null passes values on unchanged).
 */
public final class CoroutineArgs implements DataTransform {
    /**
     * Both fields are fixed at construction. The transform is held as an untyped Object.
     */
    public final DataTransform downstream;
    public final Object transform;

    public CoroutineArgs(DataTransform downstream, Object transform) {
        this.downstream = downstream;
        this.transform = transform;
    }
}
