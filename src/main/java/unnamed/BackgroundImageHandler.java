package unnamed;

/**
 * Per-thread state of background tasks; each RunOnceTask clears it before it runs.
 */
public final class BackgroundImageHandler {
    /**
     * A raw ThreadLocal: each thread sees only the value it set, and null before that.
     */
    public static final ThreadLocal currentState = new ThreadLocal();

    private BackgroundImageHandler() {
    }
}
