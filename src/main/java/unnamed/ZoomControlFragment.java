package unnamed;

/**
 * Text panel "Size": the slider starts at 15 (the size when the panel opened) and scales the
 * selected text by progress / 15 of that size.
 */
public class ZoomControlFragment extends SeekPanelFragment {
    /** Scale of the selected text when the slider was first moved. */
    public float baseScale;
    public Sticker scaledSticker;

    @Override
    protected String argumentKey() {
        return "zoom";
    }

    @Override
    protected float readValue() {
        return AbstractHelper.strokeWidth;
    }

    @Override
    protected void storeValue(float value) {
        AbstractHelper.strokeWidth = value;
    }

    @Override
    protected int maxProgress() {
        return 30;
    }

    @Override
    protected void apply(EditorFragment editor, int progress) {
        // strokeWidth holds the slider position, the same value readValue and storeValue use.
        AbstractHelper.strokeWidth = progress;
        TextSticker sticker = selectedText(editor);
        if (sticker != null) {
            if (sticker != scaledSticker) {
                scaledSticker = sticker;
                // The base scale is read once per sticker, so successive moves scale from the same
                // start instead of compounding.
                baseScale = sticker.getMatrixScale(sticker.matrix);
            }
            // Progress 15 keeps the base size and 30 doubles it. 0 counts as 1 (1/15), so the
            // scale never reaches zero.
            editor.scaleSticker(baseScale * Math.max(1, progress) / 15.0f);
        }
    }

    @Override
    protected void commit(EditorFragment editor) {
        editor.refreshTextSticker();
    }

    public final void refreshUi() {
        // Forgets the sticker, so the next move re-reads its current scale.
        scaledSticker = null;
        refresh();
    }
}
