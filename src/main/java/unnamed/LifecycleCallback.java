package unnamed;

/** Told when its host starts and stops. */
public interface LifecycleCallback {
    /**
     * These follow the host's own start and stop.
     */
    void onStart();

    void onStop();
}
