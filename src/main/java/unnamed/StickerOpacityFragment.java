/*
 * Ties SeekPanelFragment's slider to opacity. The value is kept in the static
 * AbstractHelper.opacity. Each move sets the selected sticker's opacity and redraws, and commit
 * marks the design edited and reopens sticker menu 7.
 */
package unnamed;

/** Sticker panel "Opacity": 0-100 percent opacity of the selected sticker ("opacity"). */
public class StickerOpacityFragment extends SeekPanelFragment {
    @Override
    protected String argumentKey() {
        return "opacity";
    }

    @Override
    protected float readValue() {
        return AbstractHelper.opacity;
    }

    @Override
    protected void storeValue(float value) {
        AbstractHelper.opacity = value;
    }

    @Override
    protected int maxProgress() {
        return 100;
    }

    @Override
    protected void apply(EditorFragment editor, int progress) {
        // Stored even when no sticker is selected, so the slider value is kept.
        AbstractHelper.opacity = progress;
        Sticker sticker = selectedSticker(editor);
        if (sticker != null) {
            sticker.setOpacity(progress);
            editor.stickerView.invalidate();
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
