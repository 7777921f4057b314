package unnamed;

/**
 * Getter of a property with two receivers.
 */
public interface BinaryPropertyGetter extends PropertyGetter {
}
