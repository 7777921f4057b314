package unnamed;

/**
 * Adds and removes listeners for configuration changes.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ActionConsumer actionconsumer);

    void removeOnConfigurationChangedListener(ActionConsumer actionconsumer);
}
