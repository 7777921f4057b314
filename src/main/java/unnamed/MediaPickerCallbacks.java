/*
 * One object serves the editor fragment as its video picker callback, dialog choice listener,
 * sticker action listener and result listener, and it reads and writes the fragment's fields
 * directly. Dialog choice 0 records a video with the camera and choice 1 picks one from the
 * gallery; both pickers report to the fragment's onStickerPicked. Sticker events either select a
 * text sticker and open page 3 with its JSON, or pass an event code to showStickerMenu. The codes
 * are 8 added, 9 touched down, 10 deleted, and 11 for drag, flip or zoom finished. Most UI work
 * first checks that the activity is alive and the fragment added.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import com.invitationcardmaker.videomaker.R;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public final class MediaPickerCallbacks implements VideoPickerCallback, ChoiceListener, StickerActionListener, ResultListener {
    public final EditorFragment frg;

    public MediaPickerCallbacks(EditorFragment editorFragment) {
        this.frg = editorFragment;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        // Camera capture runs only while the activity is alive and the fragment added; on a device
        // without a camera feature a snackbar is shown instead.
        if (which == 0) {
            if (ShareUtils.isContextAlive(this.frg.activity) && this.frg.isAdded()) {
                if (this.frg.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                    BaseBundle bundle = new Bundle();
                    // Standard MediaStore extras: quality 0 asks for low quality, and the duration
                    // limit is in seconds, so recordings stop at 5 seconds.
                    bundle.putInt("android.intent.extra.videoQuality", 0);
                    bundle.putInt("android.intent.extra.durationLimit", 5);
                    CameraVideoPicker cameraPicker = new CameraVideoPicker(this.frg.activity);
                    this.frg.documentPicker = cameraPicker;
                    cameraPicker.setExtras((Bundle) bundle);
                    cameraPicker.shouldGenerateMetadata(true);
                    cameraPicker.setVideoPickerCallback(this.frg.onStickerPicked);
                    // A failed capture goes to the picker callback, and videoPath is then null.
                    String videoPath = cameraPicker.pickVideo();
                    this.frg.cropSourceUri = videoPath;
                    return;
                }
                ShareUtils.showSnackbarText(this.frg.activity, this.frg.saveButton, "Your device doesn't support camera");
            }
        } else if (which == 1) {
            // Choice 1 clears the fragment's pending action before opening the gallery; other
            // choice values do nothing.
            this.frg.clearPendingAction();
            VideoPicker videoPicker = new VideoPicker(this.frg.activity);
            this.frg.musicPicker = videoPicker;
            videoPicker.setVideoPickerCallback(this.frg.onStickerPicked);
            videoPicker.shouldGenerateMetadata(true);
            videoPicker.pickVideo();
        }
    }

    @Override
    public void onStickerTouchedDown(Sticker currentSticker) {
        this.frg.showStickerMenu(9, currentSticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Assumes a TextSticker: the cast below throws ClassCastException for any other sticker.
        // Image and general sticker controls are shown, and text controls are hidden.
        this.frg.selectedSticker = sticker;
        this.frg.currentStickerType = this.frg.textStickerType;
        int index = sticker.id;
        this.frg.imageStickerView.setControlsVisible(true);
        this.frg.stickerView.setControlsVisible(true);
        this.frg.textStickerView.setControlsVisible(false);
        TextJson textJson = ((TextSticker) sticker).getTextJson();
        Bundle data = new Bundle();
        data.putSerializable("text_sticker", textJson);
        this.frg.switchToPage(3, data);
        // The copy state and icon change only when the add button exists.
        if (this.frg.addStickerButton != null) {
            this.frg.copyPending = true;
           this.frg.addStickerButton.setImageResource(R.drawable.ic_editor_copy_select);
        }
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        // Non-text stickers ignore double taps.
        if (sticker instanceof TextSticker) {
            String text = ((TextSticker) sticker).text;
            this.frg.showUpdateTextDialog(text, true);
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        this.frg.showStickerMenu(10, sticker);
        this.frg.hideBottomPanel();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        // Runs only once the fragment is marked edited. It repeats the click-time selection and
        // also sends menu code 8.
        if (this.frg.edited) {
            this.frg.selectedSticker = sticker;
            this.frg.currentStickerType = this.frg.textStickerType;
            int index = sticker.id;
            this.frg.imageStickerView.setControlsVisible(true);
            this.frg.stickerView.setControlsVisible(true);
            this.frg.textStickerView.setControlsVisible(false);
            TextJson textJson = ((TextSticker) sticker).getTextJson();
            Bundle data = new Bundle();
            data.putSerializable("text_sticker", textJson);
            this.frg.switchToPage(3, data);
            this.frg.showStickerMenu(8, sticker);
            if (this.frg.addStickerButton != null) {
                this.frg.copyPending = true;
                this.frg.addStickerButton.setImageResource(R.drawable.ic_editor_copy_select);
            }
        }
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> videoFiles) {
        // The progress bar is hidden before the list is checked, so it also goes away on an empty
        // result.
        this.frg.hideDefaultProgressBar();
        try {
            int countNew = videoFiles.size();
            if (videoFiles.size() == 0) {
                ShareUtils.showSnackbar(this.frg.activity, this.frg.saveButton, (int) R.string.err_failed_to_pick_video);
                return;
            }
            // Only the first chosen video is used; it goes to TaskRunnable code 19 on the UI
            // thread.
            ChosenVideo newVideo = (ChosenVideo) videoFiles.get(0);
            if (ShareUtils.isContextAlive(this.frg.activity) && this.frg.isAdded()) {
                this.frg.activity.runOnUiThread(new TaskRunnable(19, this, newVideo));
            }
        } catch (Throwable e) {
            // Any failure is printed here and does not reach the picker.
            e.printStackTrace();
        }
    }

    @Override
    public void onStickerDragFinished(Sticker currentSticker) {
        this.frg.showStickerMenu(11, currentSticker);
    }

    @Override
    public void onStickerFlipped(Sticker currentSticker) {
        this.frg.showStickerMenu(11, currentSticker);
    }

    @Override
    public void onStickerZoomFinished(Sticker currentSticker) {
        this.frg.showStickerMenu(11, currentSticker);
    }

    @Override
    public void onResult(Object data) {
        // data must be a Boolean or the cast throws; the follow-up runs on the UI thread with code
        // 3.
        Boolean isPermissionGranted = (Boolean) data;
        if (ShareUtils.isContextAlive(this.frg.activity) && this.frg.isAdded()) {
            this.frg.activity.runOnUiThread(new DelayedRunnable(this.frg, 3));
        }
    }
}
