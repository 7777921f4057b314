package unnamed;

import com.ui.videotrim.features.trim.VideoTrimmerActivity;

/**
 * Ends the trimmer screen's convert run on the UI thread: kind 0 done, any other kind failed.
 */
public final class ConvertUiTask implements Runnable {
    public final FFmpegCallback owner;
    public final int kind;

    public ConvertUiTask(FFmpegCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The casts require the owner's callback to be a TrimmerProgressListener whose
        // trimListener is the trimmer activity. Any other pairing throws ClassCastException.
        TrimmerProgressListener task = (TrimmerProgressListener) this.owner.callback;
        VideoTrimmerActivity activity = (VideoTrimmerActivity) task.trimListener;
        activity.onConvertFinished(task.outputPath, this.kind == 0);
    }
}
