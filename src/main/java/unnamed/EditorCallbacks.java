/*
 * Passes sticker-view events and dialog button clicks on to one EditorFragment. Sticker gestures
 * map to editor menu modes: a double tap opens mode 1, a delete opens mode 2 and closes the bottom
 * panel, and drags, zooms and flips open mode 3. Clicks, and additions made once the editor is
 * marked as edited, make the sticker the active image sticker and arm the copy button. Dialog
 * clicks depend on kind: kind 0 handles the add or watermark choice, kind 1 restarts the host
 * activity, and any other kind stops audio on the positive button.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;

public final class EditorCallbacks implements DialogButtonListener, StickerActionListener {
    /**
     * Read only by onDialogButtonClick; the sticker callbacks behave the same for every kind.
     */
    public final int kind;
    public final EditorFragment editor;

    public EditorCallbacks(EditorFragment editorFragment, int i) {
        this.kind = i;
        this.editor = editorFragment;
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        this.editor.showStickerMenu(1, sticker);
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        this.editor.showStickerMenu(3, sticker);
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        this.editor.showStickerMenu(3, sticker);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        EditorFragment editor = this.editor;
        editor.showStickerMenu(2, sticker);
        editor.hideBottomPanel();
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        this.editor.showStickerMenu(3, sticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        EditorFragment editor = this.editor;
        // Makes the clicked sticker current and locks the text and generic sticker views, leaving
        // only the image sticker view unlocked, before switching to page 2.
        editor.selectedSticker = sticker;
        editor.currentStickerType = editor.imageStickerType;
        editor.graphicsMode = 0;
        editor.textStickerView.setLocked(true);
        editor.stickerView.setLocked(true);
        editor.imageStickerView.setLocked(false);
        editor.switchToPage(2, null);
        AppCompatImageView addStickerButton = editor.addStickerButton;
        // The copy button may be absent; when it exists, copyPending is set and its icon changes
        // to the copy-selected image.
        if (addStickerButton != null) {
            editor.copyPending = true;
            addStickerButton.setImageResource(R.drawable.ic_editor_copy_select);
        }
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        EditorFragment editor = this.editor;
        switch (i2) {
            case 0:
                // -2 is the negative button. It records pendingAction 1, goes straight to
                // handleAddAction on Android 13 (TIRAMISU) and above, and requests storage
                // permissions first on older versions.
                if (i == -2) {
                    editor.pendingAction = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        editor.handleAddAction();
                        return;
                    } else {
                        editor.requestStoragePermissions();
                        return;
                    }
                } else if (i == -1) {
                    // The positive button (-1) pauses playback. An expired watermark sets
                    // rewardAction 2 and shows the watermark dialog; otherwise the
                    // remove-watermark dialog is shown.
                    editor.pausePlayback();
                    if (EditorFragment.isWatermarkExpired()) {
                        editor.rewardAction = 2;
                        editor.showWatermarkDialog();
                        return;
                    } else {
                        editor.showRemoveWatermarkDialog();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (i == -1) {
                    FragmentActivity activity = editor.getActivity();
                    if (activity != null) {
                        // The activity is tried as each editor type in turn. The cast that does
                        // not match throws ClassCastException, which is caught and printed, so
                        // only the matching activity is finished and restarted with its own
                        // intent.
                        try {
                            EditorActivity editorActivity = (EditorActivity) activity;
                            editorActivity.finish();
                            editorActivity.startActivity(editorActivity.getIntent());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        try {
                            LandScapEditorActivity landscapEditorActivity = (LandScapEditorActivity) activity;
                            landscapEditorActivity.finish();
                            landscapEditorActivity.startActivity(landscapEditorActivity.getIntent());
                            return;
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // For any kind other than 0 and 1, only the positive button acts: it sets
                // hasError2 and stops audio with false.
                if (i == -1) {
                    editor.hasError2 = true;
                    editor.stopAudio(false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        EditorFragment editor = this.editor;
        // An added sticker is recorded only once the editor has been marked as edited.
        if (editor.edited) {
            editor.selectedSticker = sticker;
            editor.currentStickerType = editor.imageStickerType;
            editor.graphicsMode = 0;
            editor.textStickerView.setLocked(true);
            editor.stickerView.setLocked(true);
            editor.imageStickerView.setLocked(false);
            editor.switchToPage(2, null);
            // Unlike a click, an addition also opens menu mode 0 for the new sticker.
            editor.showStickerMenu(0, sticker);
            AppCompatImageView addStickerButton = editor.addStickerButton;
            if (addStickerButton != null) {
                editor.copyPending = true;
                addStickerButton.setImageResource(R.drawable.ic_editor_copy_select);
            }
        }
    }
}
