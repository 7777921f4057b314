package unnamed;

/**
 * Small string-building helpers.
 */
public final class FormatHelper {
    private FormatHelper() {
    }

    /**
     * Appends value and then suffix, and returns the built string.
     */
    public static String appendAndBuild(StringBuilder sb, int value, char suffix) {
        // sb is changed in place: "x=" with 5 and ';' gives "x=5;".
        return sb.append(value).append(suffix).toString();
    }
}
