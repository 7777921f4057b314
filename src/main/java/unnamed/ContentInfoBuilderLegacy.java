package unnamed;

/** Defaults shared by every download request: the connect/read timeout in ms (0 until the first request sets it). */
public final class ContentInfoBuilderLegacy {
    public static final ContentInfoBuilderLegacy instance = new ContentInfoBuilderLegacy();

    /**
     * Volatile so a timeout set on one thread is seen by the others.
     */
    public volatile int timeoutMs;

    private ContentInfoBuilderLegacy() {
    }
}
