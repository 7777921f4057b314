/*
 * Handles clicks on the music credit dialog by acting on state held in the MusicPreviewDialog it
 * was built with. The kind fixed at construction picks the action, so one class serves both
 * buttons.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

/**
 * Kind 0 copies musicPromoted to the clipboard and confirms it with a toast. Any other kind
 * dismisses the credit dialog.
 */
public final class ButtonListener implements View.OnClickListener {
    public final int kind;
    public final MusicPreviewDialog fragment;

    public ButtonListener(MusicPreviewDialog musicPreviewDialog, int i) {
        this.kind = i;
        this.fragment = musicPreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        MusicPreviewDialog musicPreviewDialog = this.fragment;
        switch (this.kind) {
            case 0:
                // The clip is also stored on the dialog, replacing any earlier one, before it
                // becomes the clipboard's primary clip.
                musicPreviewDialog.clipData = ClipData.newPlainText("text", musicPreviewDialog.musicPromoted);
                musicPreviewDialog.clipboardManager.setPrimaryClip(musicPreviewDialog.clipData);
                // The toast needs a valid context and an attached fragment, because getString
                // fails on a detached fragment. Otherwise the copy still happens without feedback.
                if (AppUtils.isValidContext(musicPreviewDialog.activity) && musicPreviewDialog.isAdded()) {
                    Toast.makeText(musicPreviewDialog.activity, musicPreviewDialog.getString(R.string.obaudiopicker_msg_copied), 0).show();
                    return;
                }
                return;
            default:
                Dialog dialog = musicPreviewDialog.alertDialog;
                // If alertDialog was never built, the click does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
