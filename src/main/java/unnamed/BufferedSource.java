package unnamed;

/**
 * A source with a buffer in front of it.
 */
public interface BufferedSource extends Source {
    /**
     * Bytes already buffered can be read from here directly.
     */
    Buffer2 buffer();

    /**
     * True once at least byteCount bytes are buffered; false if the source ends first.
     */
    boolean request(long byteCount);

    /**
     * The next line without its line break (LF or CRLF).
     */
    String readLine();

    /**
     * A hexadecimal number at the front of the buffer.
     */
    long readHexLong();
}
