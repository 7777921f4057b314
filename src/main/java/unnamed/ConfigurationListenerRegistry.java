/*
 * Contract for adding and removing consumers that are notified of configuration changes.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(Consumer actionconsumer);

    void removeOnConfigurationChangedListener(Consumer actionconsumer);
}
