/*
 * Binds the seek panel to the shared AbstractHelper.shadowDistance: the value is read from and
 * stored there, a slider move writes the progress into it and redraws the selected text sticker
 * with that shadow, and commit refreshes the editor's sticker.
 */
package unnamed;

/** Text panel "Shadow": the shadow radius (and offset) of the selected text, 0-50 ("shadow"). */
public class ShadowFragment extends SeekPanelFragment {
    @Override
    protected String argumentKey() {
        return "shadow";
    }

    @Override
    protected float readValue() {
        return AbstractHelper.shadowDistance;
    }

    @Override
    protected void storeValue(float value) {
        AbstractHelper.shadowDistance = value;
    }

    @Override
    protected int maxProgress() {
        return 50;
    }

    @Override
    protected void apply(EditorFragment editor, int progress) {
        // The value is stored even when no text sticker is selected; the sticker keeps its own
        // shadow colour.
        AbstractHelper.shadowDistance = progress;
        TextSticker sticker = selectedText(editor);
        if (sticker != null) {
            sticker.setShadow(progress, sticker.shadowColor);
            editor.textStickerView.invalidate();
        }
    }

    @Override
    protected void commit(EditorFragment editor) {
        editor.refreshTextSticker();
    }

    public final void refreshUi() {
        refresh();
    }
}
