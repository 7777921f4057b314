/*
 * Handles button clicks on a dialog in VideoTrimmerActivity and returns the trim result to the
 * caller. The positive button returns RESULT_OK with the trimmed file and the original video path.
 * The negative button returns RESULT_CANCELED with back_video set, so the caller can tell a
 * back-out from a confirm. Both buttons release the trimmer view before finishing. The field which
 * selects one of two variants: 0 also handles the neutral button, and any other value first
 * requires the binding and trimmer view to exist.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ui.videotrim.features.trim.VideoTrimmerActivity;

public final class TrimDialogClickListener implements ChoiceListener {
    @Override
    public final void onDialogButtonClick(DialogInterface dialog, int which) {
        // This switches on the variant field, not on the clicked button, which arrives as the
        // parameter of the same name.
        switch (this.which) {
            case 0:
                // -1 is DialogInterface.BUTTON_POSITIVE, -2 BUTTON_NEGATIVE and -3 BUTTON_NEUTRAL.
                if (which == -1) {
                    if (this.hasResult) {
                        // With a null fileName a positive click does nothing at all: no result, no
                        // finish and no dismiss.
                        if (this.fileName != null) {
                            Intent intent = new Intent();
                            intent.putExtra("selected_trim_video", this.fileName);
                            intent.putExtra("selected_video", this.activity.videoPath);
                            // setResult must come before finish for the caller to receive these
                            // extras.
                            this.activity.setResult(-1, intent);
                            // The trimmer is released before finish, so its resources are freed as
                            // the activity leaves.
                            this.activity.binding.trimmerView.release();
                            this.activity.finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.activity.videoPath);
                        intent.putExtra("selected_video", this.activity.videoPath);
                        this.activity.setResult(-1, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    }
                } else if (which == -2) {
                    // On a negative click both path extras carry the trimmed fileName, and
                    // back_video marks it as a back-out under RESULT_CANCELED.
                    if (this.hasResult) {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.fileName);
                        intent.putExtra("selected_video", this.fileName);
                        intent.putExtra("back_video", true);
                        this.activity.setResult(0, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.activity.videoPath);
                        intent.putExtra("selected_video", this.activity.videoPath);
                        intent.putExtra("back_video", true);
                        this.activity.setResult(0, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    }
                    // The dismiss follows finish, so the dialog is closed explicitly instead of
                    // being left to the finishing activity.
                    dialog.dismiss();
                } else if (which == -3) {
                    // A neutral click only closes the dialog and leaves the activity and its
                    // result untouched.
                    dialog.dismiss();
                }
                return;
            default:
                // In this variant a click made after the binding or trimmer view is gone is
                // ignored completely, including the dismiss.
                if (this.activity.binding == null || this.activity.binding.trimmerView == null) {
                    return;
                }
                // Past the guard, the positive and negative paths match variant 0, but a neutral
                // click falls through and does nothing.
                if (which == -1) {
                    if (this.hasResult) {
                        if (this.fileName != null) {
                            Intent intent = new Intent();
                            intent.putExtra("selected_trim_video", this.fileName);
                            intent.putExtra("selected_video", this.activity.videoPath);
                            this.activity.setResult(-1, intent);
                            this.activity.binding.trimmerView.release();
                            this.activity.finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.activity.videoPath);
                        intent.putExtra("selected_video", this.activity.videoPath);
                        this.activity.setResult(-1, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    }
                } else if (which == -2) {
                    // Same negative handling as variant 0: trimmed path in both extras, back_video
                    // true, and RESULT_CANCELED.
                    if (this.hasResult) {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.fileName);
                        intent.putExtra("selected_video", this.fileName);
                        intent.putExtra("back_video", true);
                        this.activity.setResult(0, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selected_trim_video", this.activity.videoPath);
                        intent.putExtra("selected_video", this.activity.videoPath);
                        intent.putExtra("back_video", true);
                        this.activity.setResult(0, intent);
                        this.activity.binding.trimmerView.release();
                        this.activity.finish();
                    }
                    dialog.dismiss();
                }
                return;
        }
    }

    /**
     * Variant selector set at construction.
     */
    public final int which;
    public final VideoTrimmerActivity activity;
    /**
     * Chooses between returning fileName and returning the activity's own videoPath.
     */
    public final boolean hasResult;

    /**
     * Path of the trimmed output and may be null, which stops the positive path.
     */
    public final String fileName;

    /**
     * hasResult is always set true here, so these extras use fileName.
     */
    public TrimDialogClickListener(VideoTrimmerActivity activity, String fileName, int which) {
        this.which = which;
        this.activity = activity;
        this.hasResult = true;
        this.fileName = fileName;
    }
}
