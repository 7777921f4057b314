/*
 * Lets the user restyle the text sticker that is selected in the editor. onCreate copies the
 * "underline" argument into the shared AbstractHelper.underline flag. onAction maps each label to
 * a change. Index 0 toggles underline on the sticker, its paint and the shared flag. Indexes 1 to
 * 3 set the alignment, and indexes 4 to 6 set case style 1 to 3, rewrite the text through
 * changeCase and resize it. Each change that reaches the sticker ends by redrawing the sticker
 * view and refreshing the editor's sticker.
 */
package unnamed;

import android.os.Bundle;

/**
 * Text panel "Style": underline on/off ("underline" argument), alignment and letter case of the
 * selected text.
 */
public class StyleFragment extends ActionPanelFragment {
    /**
     * The order of these labels fixes the index that onAction receives: 0 is underline, 1 to 3 are
     * alignment and 4 to 6 are case.
     */
    private static final String[] LABELS = {"Underline", "Left", "Center", "Right", "ABC", "abc", "Abc"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean gives false when the key is absent, so arguments without "underline"
            // clear the shared flag.
            AbstractHelper.underline = arguments.getBoolean("underline");
        }
    }

    @Override
    protected String[] labels() {
        return LABELS;
    }

    @Override
    protected void onAction(EditorFragment editor, int index) {
        TextSticker sticker = SeekPanelFragment.selectedText(editor);
        // With no text selected, nothing is changed or redrawn.
        if (sticker == null) {
            return;
        }
        if (index == 0) {
            sticker.underline = !sticker.underline;
            AbstractHelper.underline = sticker.underline;
            sticker.textPaint.setUnderlineText(sticker.underline);
        } else if (index <= 3) {
            // 1 left, 2 centre, 3 right, as TextSticker counts them.
            sticker.setTextAlign(index);
        } else {
            // Index 4 gives style 1 (upper), 5 gives 2 (lower) and 6 gives 3 (title).
            sticker.textStyle = index - 3;
            sticker.text = changeCase(sticker.text, sticker.textStyle);
            // The text is resized because the rewritten text can measure differently from the old
            // text.
            sticker.resizeText();
        }
        editor.textStickerView.invalidate();
        editor.refreshTextSticker();
    }

    /** Style 1 upper case, 2 lower case, 3 title case (first letter of each word upper). */
    public static String changeCase(String text, int style) {
        if (text == null) {
            // Null text becomes an empty string instead of throwing.
            return "";
        }
        if (style == 1) {
            return text.toUpperCase();
        }
        String lower = text.toLowerCase();
        if (style == 2) {
            return lower;
        }
        // Any style other than 1 or 2 falls through to title case, including 0.
        StringBuilder builder = new StringBuilder(lower);
        boolean atWordStart = true;
        // Only whitespace starts a new word, so runs of spaces are fine: "hello  wORLD" becomes
        // "Hello  World". In "(a", the "(" takes the word start, so "a" stays lower case.
        for (int i = 0; i < builder.length(); i++) {
            char ch = builder.charAt(i);
            if (Character.isWhitespace(ch)) {
                atWordStart = true;
            } else if (atWordStart) {
                builder.setCharAt(i, Character.toTitleCase(ch));
                atWordStart = false;
            }
        }
        return builder.toString();
    }
}
