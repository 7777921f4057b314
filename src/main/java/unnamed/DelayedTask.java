package unnamed;

/**
 * Posted a second after a record-button tap (kind 7): lets the next tap start or stop recording.
 */
public final class DelayedTask implements Runnable {
    public final ButtonClickListener listener;
    public final int kind;

    public DelayedTask(ButtonClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind reopens the record button, through the listener's fragment.
        this.listener.fragment.recordClickEnabled = true;
    }
}
