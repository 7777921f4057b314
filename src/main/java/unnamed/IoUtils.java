package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Stream helpers.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Reads and drops what is left of source; true if it ended within the time given.
     */
    public static boolean discard(Source source, int timeout, TimeUnit unit) {
        long end = System.nanoTime() + unit.toNanos(timeout);
        Buffer2 skip = new Buffer2();
        // The deadline is checked only between reads, so one blocking read can run past it.
        while (System.nanoTime() < end) {
            if (source.read(skip, 8192L) == -1L) {
                return true;
            }
            // Drops the bytes just read so the buffer never holds more than one chunk.
            skip.clear();
        }
        return false;
    }
}
