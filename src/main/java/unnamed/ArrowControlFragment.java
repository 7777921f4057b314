package unnamed;

/**
 * "Edit" panel of the text and sticker settings: the layer operations of the selected sticker
 * (the editor picks the text, image or sticker layer it belongs to).
 */
public class ArrowControlFragment extends ActionPanelFragment {
    /**
     * The order must match the cases in onAction: label i runs case i.
     */
    private static final String[] LABELS = {"Flip", "Rotate", "Copy", "Forward", "Backward", "To Front", "Lock", "Delete"};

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
                editor.duplicateSticker();
                break;
            case 3:
                editor.moveStickerUp();
                break;
            case 4:
                editor.moveStickerDown();
                break;
            case 5:
                editor.controlStickerTop();
                break;
            case 6:
                editor.handleStickerLock();
                break;
            // This branch covers "Delete" and any index past the labels, so a new label needs its
            // own case placed above it.
            default:
                editor.removeSticker();
                break;
        }
    }
}
