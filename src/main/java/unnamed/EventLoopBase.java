package unnamed;

/**
 * Event loop that runs its tasks on one thread.
 */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
