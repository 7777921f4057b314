package unnamed;

/**
 * Registry of known extensions used while writing fields.
 */
public interface ExtensionRegistry {
}
