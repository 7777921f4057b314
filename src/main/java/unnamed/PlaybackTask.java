/*
 * Runs one of two jobs for a VideoToolsFragment, chosen by the mode given at construction. Mode 0
 * polls the shared player and pushes its position into the fragment's play-time label and seek
 * bar; any other mode starts the fragment's FFmpeg command.
 */
package unnamed;

import android.os.Build;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlaybackTask implements Runnable {
    public final int mode;
    public final VideoToolsFragment fragment;

    public PlaybackTask(VideoToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Mode 0 refreshes the playback position; any other mode runs the FFmpeg command.
        switch (this.mode) {
            case 0:
                final ExoPlayer instance = PlayerManager.getInstance().player;
                final VideoToolsFragment fragment = this.fragment;
                // The repost below happens even when there is no player, so polling goes on while
                // none exists.
                if (instance != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Milliseconds become whole seconds, so 125400 gives 125. From API 24,
                        // toIntExact throws if the seconds overflow an int; the older path casts
                        // instead.
                        fragment.mCurrentPosition = Math.toIntExact(PlayerManager.getInstance().player.getCurrentPosition() / 1000L);
                    } else {
                        fragment.mCurrentPosition = (int) (PlayerManager.getInstance().player.getCurrentPosition() / 1000L);
                    }
                    VideoToolsFragment.updatePlayTime(fragment, fragment.mCurrentPosition);
                    fragment.sbPlayTime.setProgress(fragment.mCurrentPosition);
                }
                // The position is shown in whole seconds, so it is refreshed once a second.
                fragment.mHandler.postDelayed(fragment.runnable, 1000L);
                return;
            default:
                final VideoToolsFragment videoFragment = this.fragment;
                // Runs only with a non-empty command and a non-empty output path; otherwise
                // nothing happens and no callback fires.
                if (videoFragment.command != null && videoFragment.command.length > 0 && videoFragment.outPathVideoToMp3 != null && videoFragment.outPathVideoToMp3.length() > 0) {
                    final FFmpegCommand ffmpegCommand = FFmpegCommand.INSTANCE;
                    ffmpegCommand.setDebug(false);
                    ffmpegCommand.runCmd(videoFragment.command, new FFmpegCallback(this, 0));
                }
        }
    }
}
