package unnamed;

/**
 * Compression of an archive.
 */
public enum CompressionType {
    /**
     * Declaration order fixes ordinal(): ZIP is 0, GZIP is 1.
     */
    ZIP,
    GZIP
}
