package unnamed;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Runs one FFmpeg command of the video trimmer off the UI thread. Mode 3 is the trimmer screen's
 * convert run (progress on the screen), any other mode the trimmer view's trim (progress on the
 * view); FFmpegCallback sends the outcome to TrimUiTask or ConvertUiTask.
 */
public final class TrimmerProgressListener implements Runnable {
    public final VideoTrimmerView trimmerView;
    public final VideoTrimListener trimListener;
    public final String[] command;
    public final String outputPath;
    public final int mode;

    public TrimmerProgressListener(VideoTrimmerView trimmerView, VideoTrimListener trimListener, String[] command, String outputPath, int mode) {
        this.trimmerView = trimmerView;
        this.trimListener = trimListener;
        this.command = command;
        this.outputPath = outputPath;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Turns off the FFmpeg library's debug output before running.
        FFmpegCommand.INSTANCE.setDebug(false);
        // The callback gets this listener and mode; the mode decides which UI task reports the
        // outcome.
        FFmpegCommand.INSTANCE.runCmd(this.command, new FFmpegCallback(this, this.mode));
    }
}
