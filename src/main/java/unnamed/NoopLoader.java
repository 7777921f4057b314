package unnamed;

/** A model loader whose fetchers come straight from the factory that built it. */
public final class NoopLoader implements ModelLoader {
    /**
     * The factory is kept as given.
     */
    public final Object factory;

    public NoopLoader(Object factory) {
        this.factory = factory;
    }
}
