package unnamed;

/**
 * How a CSS selector part relates to the previous one: descendant, child (>) or sibling (+).
 */
public enum Combinator {
    /**
     * Whitespace between parts: any ancestor matches, not only the direct parent.
     */
    DESCENDANT,
    CHILD,
    FOLLOWS
}
