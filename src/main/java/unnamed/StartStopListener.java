package unnamed;

/**
 * Interface for listening start and stop events.
 */
public interface StartStopListener {
    /**
     * Implementations must supply both methods; neither takes arguments.
     */
    void onStart();
    void onStop();
}
