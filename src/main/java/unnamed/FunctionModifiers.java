package unnamed;

/**
 * Adds five boolean modifier queries to Named and Described; isSuspend overrides an inherited
 * declaration.
 */
public interface FunctionModifiers extends Named, Described {

    abstract boolean isExternal();

    abstract boolean isInfix();

    abstract boolean isInline();

    abstract boolean isOperator();

    @Override
    abstract boolean isSuspend();

}
