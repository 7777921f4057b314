package unnamed;

/**
 * A running export and the callback it reports to.
 */
public final class ExportSession {
    public ErrorCallback2 errorCallback;
}
