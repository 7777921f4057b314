package unnamed;

/**
 * Two-way setting: MEMORY or QUALITY.
 */
public enum PrecisionMode {
    MEMORY,
    QUALITY
}
