/*
 * Holds a shared empty byte array for callers that need zero bytes.
 */
package unnamed;

/**
 * Shared HTTP constants.
 */
public final class HttpUtils {
    public static final byte[] BYTES = new byte[0];

    private HttpUtils() {
    }
}
