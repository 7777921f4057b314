package unnamed;

import android.content.DialogInterface;

import com.arthenica.mobileffmpeg.Config;

/**
 * Cancel button of the text-to-speech save dialog: stops the running FFmpeg conversion, whose
 * completion callback then cleans up, and closes the dialog.
 */
public final class CancelSaveClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the native run first; the dialog closes either way.
        Config.nativeFFmpegCancel(0L);
        dialog.dismiss();
    }
}
