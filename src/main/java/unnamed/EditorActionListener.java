/*
 * Handles editor dialog buttons and sticker-view events for one EditorFragment, acting only by
 * writing that fragment's fields and calling its methods. The mode fixed at construction decides
 * what a dialog button does. Mode 2 treats the index as an image-source choice. Any other mode
 * treats it as a standard positive, negative or neutral button. Sticker events ignore the mode;
 * most of them refresh the fragment's sticker list, and several open a sticker menu whose number
 * differs by event.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;

public final class EditorActionListener implements ChoiceListener, StickerActionListener {
    /**
     * Only the value 2 is handled specially; every other value takes the default branch.
     */
    public final int mode;
    public final EditorFragment fragment;

    public EditorActionListener(EditorFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 2:
                EditorFragment editorFragment3 = this.fragment;
                // In mode 2, index 0 opens the camera, index 1 opens the gallery picker, and any
                // other index does nothing.
                if (i != 0) {
                    if (i == 1) {
                        // Setting this flag also makes onStickerAdded select and unlock stickers
                        // added from now on.
                        editorFragment3.edited = true;
                        try {
                            if (ShareUtils.isContextAlive(editorFragment3.context)) {
                                // One progress dialog is reused. It is built once as an
                                // indeterminate, non-cancelable spinner (style 0 is the spinner
                                // style), and after that it is only re-shown when hidden.
                                Dialog progressDialog = editorFragment3.progressDialog;
                                if (progressDialog == null) {
                                    editorFragment3.progressDialog = new ProgressDialog(editorFragment3.context, R.style.RoundedProgressDialog);
                                    editorFragment3.progressDialog.setMessage(editorFragment3.getString(R.string.please_wait));
                                    editorFragment3.progressDialog.setProgressStyle(0);
                                    editorFragment3.progressDialog.setIndeterminate(true);
                                    editorFragment3.progressDialog.setCancelable(false);
                                    editorFragment3.progressDialog.show();
                                } else if (!progressDialog.isShowing()) {
                                    editorFragment3.progressDialog.setMessage(editorFragment3.getString(R.string.please_wait));
                                    editorFragment3.progressDialog.show();
                                }
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        // Stops if the activity is gone or the fragment is detached, because the
                        // picker is built from the activity.
                        if (!ShareUtils.isContextAlive(editorFragment3.activity) || !editorFragment3.isAdded()) {
                            return;
                        }
                        ImagePicker contentProvider = new ImagePicker(editorFragment3.activity);
                        // Kept in the fragment so the picker instance outlives this call; picked
                        // results go to onVideoPicked.
                        editorFragment3.imagePicker = contentProvider;
                        contentProvider.setImagePickerCallback(editorFragment3.onVideoPicked);
                        contentProvider.shouldGenerateMetadata(true);
                        contentProvider.shouldGenerateThumbnails(true);
                        contentProvider.pickImage();
                        return;
                    }
                    return;
                } else if (!ShareUtils.isContextAlive(editorFragment3.activity) || !editorFragment3.isAdded()) {
                    return;
                } else {
                    // Devices without a camera get a message through loadPreviewImage instead of a
                    // picker.
                    if (!editorFragment3.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        editorFragment3.loadPreviewImage("Your device doesn't support camera");
                        return;
                    }
                    CameraImagePicker contentProvider2 = new CameraImagePicker(editorFragment3.activity);
                    // The camera picker is stored in the fragment's adConfig field, and its
                    // returned path goes into cropSourceUri below.
                    editorFragment3.adConfig = contentProvider2;
                    contentProvider2.setImagePickerCallback(editorFragment3.onVideoPicked);
                    contentProvider2.shouldGenerateMetadata(true);
                    contentProvider2.shouldGenerateThumbnails(true);
                    // The picker reports a failed capture to its callback and returns null, which
                    // then clears any earlier cropSourceUri.
                    String path = contentProvider2.pickImage();
                    editorFragment3.cropSourceUri = path;
                    return;
                }
            // Outside mode 2, -1, -2 and -3 are DialogInterface's positive, negative and neutral
            // button ids; other values are ignored.
            default:
                EditorFragment editorFragment = this.fragment;
                if (i != -3) {
                    if (i != -2) {
                        // Positive turns off the template's last-edit prompt when a template
                        // exists and runs runInBackground with an empty string. It then closes the
                        // activity if the activity is alive and the fragment is attached.
                        if (i == -1) {
                            if (editorFragment.template != null) {
                                editorFragment.template.setShowLastEditDialog(false);
                            }
                            editorFragment.runInBackground("");
                            if (ShareUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                                editorFragment.activity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Negative deletes the draft being re-edited, where reEditId -1 means there is
                    // none, then closes the activity under the same checks.
                    if (editorFragment.dataHolder != null && editorFragment.reEditId != -1) {
                        editorFragment.dataHolder.deleteDraft(editorFragment.reEditId);
                    }
                    if (ShareUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                        editorFragment.activity.finish();
                        return;
                    }
                    return;
                }
                // Neutral switches software rendering on, dismisses the dialog if one was passed,
                // and toggles playback without closing anything.
                editorFragment.setSoftwareRendering(true);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                editorFragment.togglePlayback();
                return;
        }
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Makes the tapped sticker current and lets only the main sticker view take touches by
        // locking the text and image sticker views.
        EditorFragment editorFragment = this.fragment;
        editorFragment.selectedSticker = sticker;
        editorFragment.currentStickerType = editorFragment.gifStickerType;
        editorFragment.graphicsMode = 1;
        editorFragment.textStickerView.setLocked(true);
        editorFragment.imageStickerView.setLocked(true);
        editorFragment.stickerView.setLocked(false);
        // Logo stickers open page 6 with an exported copy under "logo_sticker", which is left out
        // if the activity is gone, and switch the add button to its copy icon. Other stickers only
        // hide the bottom panel, with no list refresh.
        if (sticker.isLogo) {
            Bundle bundle = new Bundle();
            if (ShareUtils.isContextAlive(editorFragment.activity)) {
                bundle.putSerializable("logo_sticker", editorFragment.stickerView.exportSticker(sticker));
            }
            editorFragment.switchToPage(6, bundle);
            AppCompatImageView appCompatImageView = editorFragment.addStickerButton;
            if (appCompatImageView != null) {
                editorFragment.copyPending = true;
                appCompatImageView.setImageResource(R.drawable.ic_editor_copy_select);
            }
            editorFragment.refreshStickerList();
            return;
        }
        editorFragment.hideBottomPanel();
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        // A double tap opens menu 5; drag end, zoom end and flip all open menu 7.
        editorFragment.showStickerMenu(5, sticker);
        editorFragment.refreshStickerList();
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        editorFragment.showStickerMenu(7, sticker);
        editorFragment.refreshStickerList();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        // Selection happens only once the edited flag is set; otherwise an added sticker just
        // triggers a list refresh.
        if (editorFragment.edited) {
            editorFragment.selectedSticker = sticker;
            editorFragment.currentStickerType = editorFragment.gifStickerType;
            editorFragment.graphicsMode = 1;
            editorFragment.textStickerView.setLocked(true);
            editorFragment.imageStickerView.setLocked(true);
            editorFragment.stickerView.setLocked(false);
            if (sticker.isLogo) {
                Bundle bundle = new Bundle();
                if (ShareUtils.isContextAlive(editorFragment.activity)) {
                    bundle.putSerializable("logo_sticker", editorFragment.stickerView.exportSticker(sticker));
                }
                editorFragment.switchToPage(6, bundle);
                // Unlike a click, a logo sticker added here also opens menu 4.
                editorFragment.showStickerMenu(4, sticker);
                editorFragment.refreshStickerList();
            } else {
                editorFragment.hideBottomPanel();
            }
            // While edited, every added sticker switches the add button to the copy icon, logo or
            // not.
            AppCompatImageView appCompatImageView = editorFragment.addStickerButton;
            if (appCompatImageView != null) {
                editorFragment.copyPending = true;
                appCompatImageView.setImageResource(R.drawable.ic_editor_copy_select);
            }
        }
        editorFragment.refreshStickerList();
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        editorFragment.showStickerMenu(7, sticker);
        editorFragment.refreshStickerList();
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        this.fragment.refreshStickerList();
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        // Deletion opens menu 6, then hides the bottom panel after the refresh.
        editorFragment.showStickerMenu(6, sticker);
        editorFragment.refreshStickerList();
        editorFragment.hideBottomPanel();
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        EditorFragment editorFragment = this.fragment;
        editorFragment.showStickerMenu(7, sticker);
        editorFragment.refreshStickerList();
    }
}
