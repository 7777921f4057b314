package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A runnable whose body executes at most once, however many times run is called or from which
 * threads.
 */
public abstract class RunOnceTask implements Runnable {
    public final AtomicBoolean started = new AtomicBoolean();
    public long scheduledTime;
    public Future future;
    public boolean cancelled;

    public abstract void execute();

    public final void finish() {
    }

    public final void run() {
        // Testing and setting the flag should be atomic
        if (!started.getAndSet(true)) {
            try {
                // reset the thread-local state before running
                BackgroundImageHandler.currentState.set(null);
                execute();
            } finally {
                // finish runs even when execute throws.
                finish();
            }
        }
    }
}
