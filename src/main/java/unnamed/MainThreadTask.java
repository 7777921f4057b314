package unnamed;

/** A step posted to the main thread once a background job has ended; it records the step that was reached. */
public final class MainThreadTask implements Runnable {
    public final int step;

    public MainThreadTask(int step) {
        this.step = step;
    }

    @Override
    public void run() {
        // Only logs; the step is not read here.
        DebugLog.log();
    }
}
