package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on its threads; schedule gives a handle that cancels the work.
 */
public abstract class Scheduler implements Disposable, Executor {
    public abstract Disposable schedule(Runnable runnable, TimeUnit timeUnit);

    /**
     * Passes a null time unit, so schedule must accept null.
     */
    public Disposable scheduleDirect(Runnable runnable) {
        return schedule(runnable, null);
    }
}
