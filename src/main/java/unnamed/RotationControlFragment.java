/*
 * Rotation panel of the text editor: the slider runs from 0 to 360, reads and writes the shared
 * AbstractHelper.angle, and turns the selected text sticker as it moves.
 */
package unnamed;

/** Text panel "Rotation": turns the selected text to 0-360 degrees ("rotation" argument). */
public class RotationControlFragment extends SeekPanelFragment {
    @Override
    protected String argumentKey() {
        return "rotation";
    }

    @Override
    protected float readValue() {
        return AbstractHelper.angle;
    }

    @Override
    protected void storeValue(float value) {
        AbstractHelper.angle = value;
    }

    @Override
    protected int maxProgress() {
        return 360;
    }

    @Override
    protected void apply(EditorFragment editor, int progress) {
        // The shared angle is stored even when no text is selected, so refresh shows the same
        // position when the panel is shown again.
        AbstractHelper.angle = progress;
        TextSticker sticker = selectedText(editor);
        if (sticker != null) {
            editor.textStickerView.setStickerAngle(sticker, progress);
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
