package unnamed;

/**
 * A cache that can be emptied.
 */
public abstract class BaseCache {
    /**
     * Subclasses decide what emptying means; the base holds no entries.
     */
    public abstract void clear();
}
