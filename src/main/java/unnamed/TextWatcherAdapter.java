package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/** Marks emoji in the text an EditText receives with EmojiSpans, once the emoji metadata is loaded. */
public final class TextWatcherAdapter implements TextWatcher {
    public final EditText editText;

    public TextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only inserted text is processed; deletions and layout-preview edits are left alone.
        if (editText.isInEditMode() || before > count || !(s instanceof Spannable)
                || TextFormatter.getInstance().metadataRepo == null) {
            return;
        }
        // Only the inserted range start..start+count is formatted.
        CharSequence formatted = TextFormatter.getInstance().format(s, start, start + count);
        // When the formatter returns s itself, there are no new spans to copy.
        if (formatted instanceof Spanned && formatted != s) {
            Spanned spanned = (Spanned) formatted;
            // The spans keep their offsets. With exclusive bounds, typing next to an emoji does
            // not stretch its span.
            for (EmojiSpan span : spanned.getSpans(start, start + count, EmojiSpan.class)) {
                ((Spannable) s).setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
