package unnamed;

/**
 * Where a banner gets its divider lines: above it, below it, or both.
 */
public enum PopupPosition {
    TOP,
    BOTTOM,
    /**
     * BOTH draws the divider above and the one below.
     */
    BOTH
}
