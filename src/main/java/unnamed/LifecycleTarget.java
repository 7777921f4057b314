package unnamed;

/** An image target that follows the start, stop and destroy of its screen. */
public interface LifecycleTarget {
    void onStart();

    void onStop();

    /**
     * Release held resources here; the screen is going away.
     */
    void onDestroy();
}
