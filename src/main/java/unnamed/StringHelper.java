package unnamed;

/** Small string-building helpers. */
public final class StringHelper {
    /** Appends value and then the closing char, and returns the whole text. */
    public static String appendWithChar(StringBuilder builder, int value, char end) {
        // The int is appended as decimal digits. For example, builder "x", 12 and ')' give "x12)".
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * A null part becomes "null" in the result.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
