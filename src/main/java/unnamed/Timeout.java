package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Time limit of an operation: a timeout for each wait and an optional deadline.
 */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public Timeout timeout(long nanos) {
        // Stored as given; throwIfReached never reads it.
        this.timeoutNanos = nanos;
        return this;
    }

    public Timeout deadline(long duration, TimeUnit unit) {
        this.hasDeadline = true;
        this.deadlineNanoTime = System.nanoTime() + unit.toNanos(duration);
        return this;
    }

    /**
     * Throws when the thread is interrupted or the deadline has passed.
     */
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag, so it is set again for callers further up.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // Compared by subtraction so the check still holds when nanoTime wraps past
        // Long.MAX_VALUE.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
