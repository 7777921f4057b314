/*
 * Counts how many bytes a string takes in UTF-8 without encoding it, one char at a time.
 */
package unnamed;

/**
 * UTF-8 lengths of Java strings.
 */
public final class Utf8Encoding {
    private Utf8Encoding() {
    }

    /**
     * Number of UTF-8 bytes of s; throws UnpairedSurrogateException for an unpaired surrogate.
     */
    public static int encodedLength(String s) {
        int length = s.length();
        // A long, because a string of up to Integer.MAX_VALUE chars at 3 bytes each can pass the
        // int range; the check below then rejects the total.
        long bytes = 0;
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c < 0x80) {
                bytes += 1;
            } else if (c < 0x800) {
                bytes += 2;
            } else if (Character.isSurrogate(c)) {
                // Only a high surrogate followed by a low one counts: "a", "é", "€" and one emoji
                // pair give 1 + 2 + 3 + 4 = 10 bytes.
                if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(s.charAt(i + 1))) {
                    bytes += 4;
                    // Skips the low half that was just counted.
                    i++;
                } else {
                    throw new UnpairedSurrogateException(i, length);
                }
            } else {
                bytes += 3;
            }
        }
        if (bytes > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + bytes);
        }
        return (int) bytes;
    }
}
