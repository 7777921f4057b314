package unnamed;

/**
 * Ends the video tools screen's FFmpeg run on the UI thread: the export dialog closes; kind 0
 * (failed) also shows the video error.
 */
public final class VideoToMp3UiTask implements Runnable {
    public final FFmpegCallback owner;
    public final int kind;

    public VideoToMp3UiTask(FFmpegCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner.callback must be a PlaybackTask, or this cast throws.
        VideoToolsFragment fragment = ((PlaybackTask) this.owner.callback).fragment;
        VideoToolsFragment.dismissExportDialog(fragment);
        // Any other kind only closes the dialog.
        if (this.kind == 0) {
            fragment.showVideoError();
        }
    }
}
