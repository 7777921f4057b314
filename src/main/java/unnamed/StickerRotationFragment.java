/*
 * Ties SeekPanelFragment's slider to the selected sticker's angle, kept in the static
 * AbstractHelper.angle. Each move sets the angle through stickerView.setStickerAngle. commit marks
 * the design edited and reopens sticker menu 7.
 */
package unnamed;

/** Sticker panel "Rotation": turns the selected sticker to 0-360 degrees ("rotation"). */
public class StickerRotationFragment extends SeekPanelFragment {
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
        // Progress is whole degrees from 0 to 360, stored even with no sticker selected.
        AbstractHelper.angle = progress;
        Sticker sticker = selectedSticker(editor);
        if (sticker != null) {
            editor.stickerView.setStickerAngle(sticker, progress);
        }
    }

    @Override
    protected void commit(EditorFragment editor) {
        editor.edited = true;
        editor.showStickerMenu(7, selectedSticker(editor));
    }

    public final void refreshValues() {
        refresh();
    }
}
