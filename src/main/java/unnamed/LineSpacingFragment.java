package unnamed;

/**
 * Text panel "Vertical Spacing": extra line spacing of the selected text in tenths of a line
 * ("line_spacing" 0.5 shows 5); the layout multiplier is 1 plus the spacing.
 */
public class LineSpacingFragment extends SeekPanelFragment {
    @Override
    protected String argumentKey() {
        return "line_spacing";
    }

    @Override
    protected float readValue() {
        return AbstractHelper.lineSpacing;
    }

    @Override
    protected void storeValue(float value) {
        AbstractHelper.lineSpacing = value;
    }

    @Override
    protected int toProgress(float value) {
        // Tenths of a line: a spacing of 0.5 gives progress 5.
        return Math.round(value * 10.0f);
    }

    @Override
    protected int maxProgress() {
        // Caps the extra spacing at 3.0 lines, which gives multiplier 4.0.
        return 30;
    }

    @Override
    protected void apply(EditorFragment editor, int progress) {
        float spacing = progress / 10.0f;
        // Stored even when no text is selected.
        AbstractHelper.lineSpacing = spacing;
        TextSticker sticker = selectedText(editor);
        if (sticker != null) {
            sticker.lineSpacing = spacing;
            // Multiplier is 1 plus spacing: progress 5 gives 0.5 extra and multiplier 1.5.
            sticker.lineSpacingMultiplier = spacing + 1.0f;
            // Resized before invalidate so the redraw uses the new line height.
            sticker.resizeText();
            editor.textStickerView.invalidate();
        }
    }

    @Override
    protected void commit(EditorFragment editor) {
        editor.refreshTextSticker();
    }

    public final void refreshValues() {
        refresh();
    }
}
