package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Hands out the ids of FFmpeg runs (Config.ffmpegExecute / nativeFFmpegCancel take them). */
public final class TaskCounter {
    /**
     * Shared by every caller. Atomic, so concurrent runs get distinct ids.
     */
    public static final AtomicLong counter = new AtomicLong(3000);

    private TaskCounter() {
    }
}
