package unnamed;

import android.os.Bundle;

/**
 * Sticker panel "Edit": crop, flip, rotate, copy and delete of the selected sticker; a sticker
 * whose colour can change ("isStickerColorChange") can also go back to its own colours.
 */
public class StickerEditFragment extends ActionPanelFragment {
    public boolean colorChangeAllowed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments count as false, so the panel then shows five actions without Original
        // Color.
        colorChangeAllowed = arguments != null && arguments.getBoolean("isStickerColorChange");
    }

    @Override
    protected String[] labels() {
        return colorChangeAllowed
                ? new String[]{"Crop", "Flip", "Rotate", "Copy", "Delete", "Original Color"}
                : new String[]{"Crop", "Flip", "Rotate", "Copy", "Delete"};
    }

    @Override
    protected void onAction(EditorFragment editor, int index) {
        // Marked before the action, as the editor's own copy button does: an added copy is
        // recorded in the history only when the design is already marked edited.
        editor.edited = true;
        switch (index) {
            case 0:
                editor.cropSelectedImage();
                // Crop returns instead of breaking, so any step added after the switch would not
                // run for it.
                return;
            case 1:
                editor.flipSticker();
                break;
            case 2:
                editor.rotateSticker();
                break;
            case 3:
                editor.duplicateSticker();
                break;
            case 4:
                editor.removeSticker();
                break;
            default:
                // Index 5 and any higher index land here. Clearing colorChange and setting
                // NO_COLOR together give the sticker back its own colours, and invalidate redraws
                // it.
                Sticker sticker = SeekPanelFragment.selectedSticker(editor);
                if (sticker != null) {
                    sticker.colorChange = false;
                    sticker.color = Sticker.NO_COLOR;
                    editor.stickerView.invalidate();
                    editor.showStickerMenu(7, sticker);
                }
                break;
        }
    }
}
