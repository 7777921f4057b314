package unnamed;

import com.ui.videotrim.features.trim.VideoTrimmerActivity;

/**
 * A UI step that needs no target: kind 4 closes the shared progress dialog (a filter run is
 * done), kind 6 closes the video trimmer's convert progress (its run was cancelled).
 */
public final class SimpleUiTask implements Runnable {
    public final int kind;

    public SimpleUiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 6 goes to the trimmer. Every other kind, not just 4, closes the shared dialog.
        if (this.kind == 6) {
            VideoTrimmerActivity.dismissProgress();
        } else {
            SingleProgressDialog.dismissProgress();
        }
    }
}
