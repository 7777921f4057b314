package unnamed;

/**
 * Base of configuration holders.
 */
public abstract class ConfigBase {
}
