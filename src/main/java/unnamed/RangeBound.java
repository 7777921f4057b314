package unnamed;

/**
 * Selects the lower or the upper end of a range.
 */
public enum RangeBound {
    MIN,
    MAX
}
