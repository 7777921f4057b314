package unnamed;

/**
 * Whether a viewBox is scaled to fit inside (meet) or to cover (slice) its viewport.
 */
public enum Scale {
    /**
     * Lowercase to match SVG's preserveAspectRatio keywords.
     */
    meet,
    slice
}
