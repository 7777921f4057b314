package unnamed;

/**
 * Reads whitespace-separated tokens from an attribute value.
 */
public final class TextScanner {
    private final String input;
    private int position;

    public TextScanner(String input) {
        // Trimming means isEnd is reached right after the last token. A null input throws.
        this.input = input.trim();
    }

    public boolean isEnd() {
        return position >= input.length();
    }

    public void skipWhitespace() {
        while (!isEnd() && Character.isWhitespace(input.charAt(position))) {
            position++;
        }
    }

    /**
     * The next run of non-whitespace characters, or null at the end.
     */
    public String nextToken() {
        // Leading whitespace is not skipped here. On a whitespace character this returns "" and
        // does not advance, so call skipWhitespace first.
        if (isEnd()) {
            return null;
        }
        int start = position;
        while (!isEnd() && !Character.isWhitespace(input.charAt(position))) {
            position++;
        }
        return input.substring(start, position);
    }
}
