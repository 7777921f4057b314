package unnamed;

/**
 * Runs on the main thread once the recording trimmer's file is decoded (kind 3): the waveform gets
 * the recording and the default selection.
 */
public final class ScrollRunnable implements Runnable {
    public final RecordTrimFragment fragment;
    public final int kind;

    public ScrollRunnable(RecordTrimFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The posted run may come after the fragment left or the load was dropped.
        if (this.fragment.isAdded() && this.fragment.pendingTask != null) {
            this.fragment.onFileLoaded();
        }
    }
}
