package unnamed;

/**
 * Kind of a purchase option.
 */
public enum OptionKind {
    /**
     * This is the only kind.
     */
    DEFAULT
}
