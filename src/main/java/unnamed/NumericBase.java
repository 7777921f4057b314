package unnamed;

/**
 * A number held in one of several widths; subclasses say which width each read uses.
 */
public abstract class NumericBase {
    public abstract int intValue();

    public abstract long longValue();
}
