package unnamed;

/**
 * Operator of a CSS attribute selector: [a], [a=v], [a~=v], [a|=v].
 */
public enum AttributeOperator {
    EXISTS,
    EQUALS,
    /**
     * INCLUDES matches a space-separated word equal to v. DASHMATCH matches v itself or v followed
     * by '-'.
     */
    INCLUDES,
    DASHMATCH
}
