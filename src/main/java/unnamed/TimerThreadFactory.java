package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the WorkManager timer's threads, numbered in creation order. */
public final class TimerThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        // The first thread gets suffix 0; the count goes up after the name is built.
        Thread thread = new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
