/*
 * Dialog button handler that stops an FFmpeg run: it closes the dialog, asks the native layer to
 * cancel, then deletes the file at path.
 */
package unnamed;

import android.content.DialogInterface;

import com.arthenica.mobileffmpeg.Config;

import java.util.concurrent.atomic.AtomicLong;

public final class CancelFfmpegClickListener implements DialogInterface.OnClickListener {
    public final MusicPreviewDialog owner;
    public final String path;

    public CancelFfmpegClickListener(MusicPreviewDialog owner, String path) {
        super();
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.getClass();
        AtomicLong counter = TaskCounter.counter;
        Config.nativeFFmpegCancel(0L);
        // The delete comes after the cancel request, so the output file is removed last.
        AppUtils.deleteFile(this.path);
    }
}
