/*
 * Pairs a cache directory with a fixed maximum size of 256 * 1024 * 1000 = 262,144,000.
 */
package unnamed;

public final class CacheSettings {
    public final CacheDirectory storage;
    public final long maxSize;

    public CacheSettings(CacheDirectory storage) {
        this.maxSize = 256 * 1024 * 1000;
        this.storage = storage;
    }
}
