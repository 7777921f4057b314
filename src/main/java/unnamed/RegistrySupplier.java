package unnamed;

/** Supplies the activity result registry a fragment registers with. */
public interface RegistrySupplier {
    /**
     * Called when the fragment needs the registry.
     */
    Object apply();
}
