package unnamed;

/** Hands the monitor's current connectivity to its listener (the first report after it starts). */
public final class IndexedRunnable implements Runnable {
    public final ConnectivityMonitor monitor;
    public final int mode;

    public IndexedRunnable(ConnectivityMonitor monitor, int mode) {
        this.monitor = monitor;
        this.mode = mode;
    }

    @Override
    public void run() {
        // mode is not read here, and the third argument is always false for this report.
        monitor.listener.onConnectivityChanged(monitor.networkType, monitor.connected, false);
    }
}
