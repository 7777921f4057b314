package unnamed;

import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Ends a trim run of the video trimmer view on the UI thread: kind 0 cancelled, 1 done (the output
 * goes to the trim listener), 2 failed. A cancelled or failed run's partial output is deleted.
 */
public final class TrimUiTask implements Runnable {
    public final FFmpegCallback owner;
    public final int kind;

    public TrimUiTask(FFmpegCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The owner's callback must be a TrimmerProgressListener, or the cast throws.
        TrimmerProgressListener task = (TrimmerProgressListener) this.owner.callback;
        VideoTrimmerView view = task.trimmerView;
        // The progress is hidden for every kind.
        view.hideProgress();
        if (this.kind == 1) {
            if (task.trimListener != null) {
                task.trimListener.onFinishTrim(task.outputPath);
            }
            return;
        }
        // Reached for every kind other than 1.
        FileUtils.deleteFile(task.outputPath);
        // Only a failed run shows a message, and only while the activity is alive.
        if (this.kind == 2 && ShareUtils.isContextAlive(view.activity)) {
            Toast.makeText(view.activity, R.string.err_process_video, Toast.LENGTH_SHORT).show();
        }
    }
}
