package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

/** Process-wide emoji processor: wraps codepoints found in the loaded emoji metadata in EmojiSpans. */
public final class TextFormatter {
    /**
     * volatile so that double-checked locking publishes a fully built instance.
     */
    private static volatile TextFormatter instance;
    /** Emoji metadata (typeface and two chars per glyph); null until loaded. */
    public volatile ImageLoader2 metadataRepo;

    public static TextFormatter getInstance() {
        if (instance == null) {
            synchronized (TextFormatter.class) {
                if (instance == null) {
                    instance = new TextFormatter();
                }
            }
        }
        return instance;
    }

    /** Returns text with spans over [start, end), or text itself when nothing matched. */
    public CharSequence format(CharSequence text, int start, int end) {
        ImageLoader2 repo = metadataRepo;
        if (repo == null) {
            // Throws, unlike TextFilter, which checks for null first.
            throw new IllegalStateException("Not initialized yet");
        }
        if (text == null) {
            return null;
        }
        // Glyph g occupies chars g*2 and g*2+1. codePointAt reads both when they form a surrogate
        // pair.
        char[] glyphs = (char[]) repo.state;
        SpannableString result = null;
        // Stepping by charCount keeps surrogate pairs whole, for example 2 chars for U+1F600.
        for (int i = start; i < end; ) {
            int codepoint = Character.codePointAt(text, i);
            int length = Character.charCount(codepoint);
            for (int g = 0; g * 2 < glyphs.length; g++) {
                if (Character.codePointAt(glyphs, g * 2) == codepoint) {
                    // The copy is made only on the first match, so unmatched text comes back
                    // unchanged.
                    if (result == null) {
                        result = new SpannableString(text);
                    }
                    result.setSpan(new EmojiSpan(new GlyphRasterizer(repo, g)), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The first matching glyph wins.
                    break;
                }
            }
            i += length;
        }
        return result == null ? text : result;
    }
}
