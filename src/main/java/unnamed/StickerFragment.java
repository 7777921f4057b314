package unnamed;

/** Editor panel of a selected photo (image layer, tab 2): flip, rotate, layer order, copy, delete. */
public class StickerFragment extends ActionPanelFragment {
    private static final String[] LABELS = {"Flip", "Rotate", "Forward", "Backward", "Copy", "Delete"};
    /**
     * Editor the actions go to. It is cleared in onDetach, so a detached panel keeps no reference
     * to it.
     */
    public EditorFragment host;

    @Override
    protected EditorFragment editor() {
        return host;
    }

    @Override
    protected String[] labels() {
        return LABELS;
    }

    @Override
    protected void onAction(EditorFragment editor, int index) {
        // Marked before the action, as the editor's own copy button does: an added copy is
        // recorded in the history only when the design is already marked edited.
        editor.edited = true;
        switch (index) {
            case 0:
                editor.flipSticker();
                break;
            case 1:
                editor.rotateSticker();
                break;
            case 2:
                editor.moveStickerUp();
                break;
            case 3:
                editor.moveStickerDown();
                break;
            case 4:
                editor.duplicateSticker();
                break;
            // Index 5 (Delete) and any higher index remove the sticker.
            default:
                editor.removeSticker();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
