package unnamed;

/**
 * Supplies a name.
 */
public abstract class NameProvider {
    public abstract String getName();
}
