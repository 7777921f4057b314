package unnamed;

/**
 * Thread marked as one that must not block.
 */
public final class NonBlockingWorker extends Thread {
    public NonBlockingWorker(String name, Runnable run) {
        // The thread takes name as its name and run as its body; Thread's argument order is the
        // reverse of this constructor's.
        super(run, name);
    }
}
