package unnamed;

/** A step run just before a fragment attaches to its host. */
public abstract class DeferredLaunch {
    /**
     * Runs before attachment, so it cannot rely on the host being attached.
     */
    public abstract void launch();
}
