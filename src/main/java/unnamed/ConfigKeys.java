package unnamed;

public abstract class ConfigKeys {
    /**
     * Six short key names, registered once when the class loads.
     */
    public static final Registry KEYS = Registry.of("s", "e", "o", "nm", "m", "hd");
}
