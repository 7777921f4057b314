package unnamed;

/**
 * Configuration of an array pool: how many arrays it keeps.
 */
public final class ArrayPoolConfig {
    public final int maxSize;

    /**
     * maxSize is stored exactly as given, with no range check.
     */
    public ArrayPoolConfig(int maxSize) {
        this.maxSize = maxSize;
    }
}
