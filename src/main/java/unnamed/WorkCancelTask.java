package unnamed;

/** A WorkManager cancel step; run() performs it. */
public abstract class WorkCancelTask implements Runnable {
    public abstract void runInternal();

    @Override
    public void run() {
        // run() only delegates. The step itself lives in runInternal.
        runInternal();
    }
}
