package unnamed;

/** Told whether the emoji data finished loading. */
public interface InitCallback {
    /**
     * Called when the emoji data has finished loading.
     */
    void onInitialized();

    /**
     * Called when loading the emoji data did not succeed.
     */
    void onFailed();
}
