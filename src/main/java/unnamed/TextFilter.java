package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter that turns typed emoji into emoji spans once emoji metadata is loaded. */
public final class TextFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextFormatter formatter = TextFormatter.getInstance();
        if (formatter.metadataRepo == null) {
            // Returning null keeps the typed text unchanged, as InputFilter defines.
            return null;
        }
        // Spans are placed on the sub-sequence from 0, and the result replaces [start, end).
        return formatter.format(source.subSequence(start, end), 0, end - start);
    }
}
