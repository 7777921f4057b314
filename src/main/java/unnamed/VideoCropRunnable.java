/*
 * Runnable for the video crop screen that does one of two jobs, chosen by mode. Mode 0 refreshes
 * the playback clock: it reads the shared player's position in whole seconds, writes mm:ss texts
 * for the position and the duration, and moves the progress bar. Any other mode runs the
 * activity's prepared FFmpeg commands with a callback. When there are no commands, it posts a task
 * to the UI thread instead.
 */
package unnamed;

import android.os.Build;
import android.widget.ProgressBar;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.ui.videcrop.VideoCropActivity;

public final class VideoCropRunnable implements Runnable {
    public final VideoCropActivity activity;
    public final int mode;

    public VideoCropRunnable(VideoCropActivity videoCropActivity, int i) {
        this.mode = i;
        this.activity = videoCropActivity;
    }

    @Override
    public final void run() {
        VideoCropActivity videoCropActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (PlayerManager.getInstance().player != null) {
                    // From API 24 the narrowing is checked and throws ArithmeticException when the
                    // value does not fit. Below that, the cast simply truncates.
                    if (Build.VERSION.SDK_INT >= 24) {
                        long positionSeconds = PlayerManager.getInstance().player.getCurrentPosition() / 1000;
                        int seconds = (int) positionSeconds;
                        // the position must fit into an int
                        if (positionSeconds != seconds) {
                            throw new ArithmeticException();
                        }
                        videoCropActivity.currentPosition = seconds;
                    } else {
                        videoCropActivity.currentPosition = (int) (PlayerManager.getInstance().player.getCurrentPosition() / 1000);
                    }
                    // Minutes and seconds come from the whole-second count, so 125 shows as 02:05.
                    // Minutes are not capped, so 3700 shows as 61:40.
                    videoCropActivity.currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(videoCropActivity.currentPosition / 60), Integer.valueOf(videoCropActivity.currentPosition % 60)));
                    // The duration is cast to int before dividing, so any fraction of a second is
                    // dropped.
                    videoCropActivity.totalTimeText.setText(String.format("%02d:%02d", Integer.valueOf(((int) videoCropActivity.duration) / 60), Integer.valueOf(((int) videoCropActivity.duration) % 60)));
                    ProgressBar progressBar = videoCropActivity.progressBar;
                    if (progressBar != null) {
                        progressBar.setProgress(videoCropActivity.currentPosition);
                    }
                }
                // This repost happens even when the player is null. The position is shown in whole
                // seconds, so it is refreshed once a second (no busy loop on the main thread).
                videoCropActivity.handler.postDelayed(videoCropActivity.progressRunnable, 1000L);
                return;
            default:
                String[] commands = videoCropActivity.commands;
                if (commands == null || commands.length <= 0) {
                    videoCropActivity.runOnUiThread(new DispatchRunnable(this, 29));
                    return;
                }
                FFmpegCommand fFmpegCommand = FFmpegCommand.INSTANCE;
                // Debug output is turned off on the shared FFmpeg instance before each run.
                fFmpegCommand.setDebug(false);
                fFmpegCommand.runCmd(videoCropActivity.commands, new FFmpegCallback(this, 2));
                return;
        }
    }
}
