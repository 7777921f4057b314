/*
 * A BaseConfigHolder subtype that only passes its ConfigSource to the base constructor.
 */
package unnamed;

public final class WrappedJs extends BaseConfigHolder {
    public WrappedJs(ConfigSource youtubeConfig) {
        super(youtubeConfig);
    }
}
