/*
 * Handles taps on the buttons of the audio trim dialog's credits and works on that dialog's shared
 * fields. Kind 0 puts its promoted-music text on the clipboard and confirms with a toast. Any
 * other kind dismisses its credit dialog, or does nothing when there is none.
 */
package unnamed;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

/**
 * Buttons of the trim dialog's music credits: kind 0 copies the credit line to the clipboard, any
 * other kind closes the credits.
 */
public final class CreditInfoClickListener implements View.OnClickListener {
    public final AudioTrimDialog dialog;
    public final int kind;

    public CreditInfoClickListener(AudioTrimDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AudioTrimDialog dialog = this.dialog;
        if (this.kind == 0) {
            dialog.clipData = ClipData.newPlainText("text", dialog.musicPromoted);
            dialog.clipboardManager.setPrimaryClip(dialog.clipData);
            // The toast is skipped unless the activity is usable and the fragment is attached,
            // since getString needs an attached fragment.
            if (AppUtils.isValidContext(dialog.activity) && dialog.isAdded()) {
                Toast.makeText(dialog.activity, dialog.getString(R.string.obaudiopicker_msg_copied), Toast.LENGTH_SHORT).show();
            }
        } else if (dialog.creditDialog != null) {
            dialog.creditDialog.dismiss();
        }
    }
}
