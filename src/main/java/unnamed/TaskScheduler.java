package unnamed;

/** A scheduler that background work is handed to. */
public abstract class TaskScheduler {
}
