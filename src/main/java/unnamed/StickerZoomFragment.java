/*
 * Maps a 0-30 slider to the selected sticker's scale, where 15 stands for the scale the sticker
 * had when this panel first moved it. The slider value lives in the static
 * AbstractHelper.strokeWidth.
 */
package unnamed;

/** Sticker panel "Size": scales the selected sticker by progress / 15 of its size at the first move. */
public class StickerZoomFragment extends SeekPanelFragment {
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
        AbstractHelper.strokeWidth = progress;
        Sticker sticker = selectedSticker(editor);
        if (sticker != null) {
            // The base scale is read once per sticker, so the passed value depends only on the
            // base and the progress: base 2.0 with progress 30 gives 4.0, and then progress 15
            // gives 2.0.
            if (sticker != scaledSticker) {
                scaledSticker = sticker;
                baseScale = sticker.getMatrixScale(sticker.matrix);
            }
            // Progress 0 is raised to 1, so the smallest value passed is base/15, never 0.
            editor.stickerView.scale(baseScale * Math.max(1, progress) / 15.0f);
        }
    }

    @Override
    protected void commit(EditorFragment editor) {
        editor.edited = true;
        editor.showStickerMenu(7, selectedSticker(editor));
    }

    public final void refreshValues() {
        // Forgetting the sticker makes the next move read its current scale afresh.
        scaledSticker = null;
        refresh();
    }
}
