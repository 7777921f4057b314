package unnamed;

/**
 * Receives bytes: write moves byteCount bytes out of source.
 */
public interface DataSink {
    void write(Buffer2 source, long byteCount);

    void flush();

    /**
     * The timeout that governs this sink's operations.
     */
    Timeout timeout();

    void close();
}
