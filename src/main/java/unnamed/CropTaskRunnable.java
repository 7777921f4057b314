/*
 * Runs one of two follow-ups to a video crop on the activity reached through owner.callback, which
 * must be a VideoCropRunnable. Mode 0 resets the screen and starts the next task. Every other mode
 * ends the crop attempt.
 */
package unnamed;

import android.view.View;

import com.ui.videcrop.VideoCropActivity;

public final class CropTaskRunnable implements Runnable {
    public final int mode;
    public final FFmpegCallback owner;

    public CropTaskRunnable(FFmpegCallback callback, int mode) {
        this.mode = mode;
        this.owner = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FFmpegCallback videoCropTask = this.owner;
        switch (i) {
            // The crop succeeded. Save and back are re-enabled, progress and startTime are reset,
            // and AddMusicTask then starts on the activity's videoPath.
            case 0:
                View view = ((VideoCropRunnable) videoCropTask.callback).activity.saveView;
                if (view != null) {
                    view.setEnabled(true);
                }
                View view2 = ((VideoCropRunnable) videoCropTask.callback).activity.backView;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
                VideoCropActivity videoCropActivity = ((VideoCropRunnable) videoCropTask.callback).activity;
                videoCropActivity.progress = 0;
                videoCropActivity.startTime = System.currentTimeMillis();
                View view3 = ((VideoCropRunnable) videoCropTask.callback).activity.progressText;
                if (view3 != null) {
                    // 4 is View.INVISIBLE: the text is hidden but keeps its layout space, and it
                    // is reset to "0%" for the next run.
                    view3.setVisibility(4);
                    ((VideoCropRunnable) videoCropTask.callback).activity.progressText.setText("0%");
                }
                ((VideoCropRunnable) videoCropTask.callback).activity.updateProgressView();
                VideoCropActivity videoCropActivity2 = ((VideoCropRunnable) videoCropTask.callback).activity;
                long startTime = videoCropActivity2.startTime;
                // The task gets the activity and the mode 3; the single path passed to execute is
                // the video to process.
                AddMusicTask addMusicTask = new AddMusicTask(videoCropActivity2, 3);
                String[] paths = new String[1];
                paths[0] = videoCropActivity2.videoPath;
                addMusicTask.execute(paths);
                return;
            // Every mode other than 0 lands here (the crop failed), clearing isCropping and
            // refreshing progress.
            default:
                VideoCropActivity videoCropActivity3 = ((VideoCropRunnable) videoCropTask.callback).activity;
                // isCropping is cleared first, so the refresh takes the progress down and frees
                // save and back for another try.
                videoCropActivity3.isCropping = false;
                videoCropActivity3.updateProgressView();
                return;
        }
    }
}
