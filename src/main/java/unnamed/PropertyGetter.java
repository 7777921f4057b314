package unnamed;

/**
 * Getter of a property reference.
 */
public interface PropertyGetter {
}
