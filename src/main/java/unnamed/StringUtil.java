package unnamed;

/** String building for the editor's FFmpeg filters. */
public final class StringUtil {
    private StringUtil() {
    }

    /** first + a + second + b + third, ready for more appends. */
    public static StringBuilder build(String first, String second, int a, int b, String third) {
        // Append order differs from parameter order: a goes before second and b after it. For
        // example, ("w=", ":h=", 10, 20, "") gives "w=10:h=20".
        return new StringBuilder().append(first).append(a).append(second).append(b).append(third);
    }
}
