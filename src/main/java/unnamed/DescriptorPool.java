package unnamed;

/**
 * Default message used as the value default of a map entry.
 */
public final class DescriptorPool {
    /**
     * There is one shared instance, and getDefaultInstance always returns this same object.
     */
    private static final DescriptorPool DEFAULT_INSTANCE = new DescriptorPool();

    public static DescriptorPool getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
