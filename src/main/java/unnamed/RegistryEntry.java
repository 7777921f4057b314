package unnamed;

/** One registration of a loader registry: model class, data class and the factory of its loader. */
public final class RegistryEntry {
    public final Class modelClass;
    public final Class resourceClass;
    public final Transformer2 factory;

    /**
     * Pairs a model and data class with the factory that makes their loader.
     */
    public RegistryEntry(Class modelClass, Class resourceClass, Transformer2 factory) {
        this.modelClass = modelClass;
        this.resourceClass = resourceClass;
        this.factory = factory;
    }
}
