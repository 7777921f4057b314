package unnamed;

/**
 * Bytes downloaded so far and the total length (-1 when the server does not say).
 */
public final class DownloadProgress {
    public final long currentBytes;
    /**
     * Taken from getContentLengthLong, which is -1 when unknown; DownloadTask then reports no
     * percentage.
     */
    public final long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "DownloadProgress{currentBytes=" + this.currentBytes + ", totalBytes=" + this.totalBytes + "}";
    }
}
