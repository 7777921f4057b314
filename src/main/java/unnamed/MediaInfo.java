package unnamed;

/**
 * A media track as described by its format: duration and mime type.
 */
public abstract class MediaInfo {
    /**
     * The duration is in microseconds.
     */
    public abstract long getDurationUs();

    public abstract String getMimeType();
}
