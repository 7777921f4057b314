package unnamed;

/**
 * Holds the config source it was built with.
 */
public abstract class BaseConfigHolder {
    public final ConfigSource source;

    public BaseConfigHolder(ConfigSource source) {
        // Stored as given; a null source is not rejected here.
        this.source = source;
    }
}
