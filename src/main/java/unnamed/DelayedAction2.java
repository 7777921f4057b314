package unnamed;

/**
 * Delayed re-enable of the text-to-speech list's taps (kinds 0-2: create, empty view, settings).
 */
public final class DelayedAction2 implements Runnable {
    public final TextToSpeechFragment fragment;
    public final int kind;

    public DelayedAction2(TextToSpeechFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind reopens the same flag.
        this.fragment.clickEnabled = true;
    }
}
