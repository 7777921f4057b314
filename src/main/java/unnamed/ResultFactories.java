package unnamed;

/**
 * Shared result factories.
 */
public final class ResultFactories {
    /**
     * Gives the filter that matches nothing, whatever the data source.
     */
    public static final ResultFactory DEFAULT = dataSource -> NoOpFilter.instance;

    /**
     * Never instantiated; only the static factories are used.
     */
    private ResultFactories() {
    }
}
