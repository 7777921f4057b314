package unnamed;

/** Callback run once emoji support has finished loading. */
public abstract class TextTask {
    /**
     * Called once emoji support has loaded, so that work done before then can run again.
     */
    public abstract void reapplyFilter();
}
