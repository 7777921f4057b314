/*
 * Receives FFmpeg lifecycle events (start, progress, completion, error and cancel) and routes each
 * one to a reaction for one screen, chosen by mode. Progress, completion and error become small
 * Runnable UI tasks. Most are posted to the main thread through ArchTaskExecutor, and each is told
 * by its second argument which event occurred. Cancel first stops the running command on the
 * shared FFmpegCommand instance, then resets the owning screen's progress state. The handlers
 * reach the screen's fragment or activity through the callback field.
 */
package unnamed;

import android.content.Intent;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * One FFmpeg callback shared by several screens. mode picks which one, and callback must be of the
 * type that mode casts to: 0 PlaybackTask, 1 DelayedRunnable, 2 VideoCropRunnable, 3 and others not
 * cast.
 */
public final class FFmpegCallback implements IFFmpegCallBack {

    public final int mode;
    public final Runnable callback;

    public FFmpegCallback(Runnable callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    private void reset() {
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 0:
                // After the running command is cancelled, the fragment's progress is reset to 0
                // and the file at outPathVideoToMp3 is deleted.
                FFmpegCommand.INSTANCE.cancel();
                PlaybackTask task = (PlaybackTask) this.callback;
                task.fragment.tempProgress = 0;
                FileUtils.deleteFile(task.fragment.outPathVideoToMp3);

                return;
            case 1:
                FFmpegCommand.INSTANCE.cancel();
                EditorFragment editorFragment = ((DelayedRunnable) this.callback).fragment;
                editorFragment.ffmpegProgress = 0;
                // isProcessing is set to false along with the progress reset.
                editorFragment.isProcessing = false;

                return;
            case 2:
                FFmpegCommand.INSTANCE.cancel();
                VideoCropRunnable cropTask = (VideoCropRunnable) this.callback;

                cropTask.activity.saveProgress = 0;

                return;
            case 3:
                FFmpegCommand.INSTANCE.cancel();
                // Modes 3 and above reset nothing here; they only stop the command and post a UI
                // task to the main thread.
                ArchTaskExecutor.getInstance().postToMainThread(new SimpleUiTask(6));
                return;
            default:
                int trimStatus = VideoTrimmerView.trimStatus;
                FFmpegCommand.INSTANCE.cancel();
                ArchTaskExecutor.getInstance().postToMainThread(new TrimUiTask(this, 0));
                return;
        }
    }

    @Override
    public void onComplete() {
        // The UI task's second argument encodes the outcome: complete posts 1 and error 0 in mode
        // 0, complete 0 and error 1 in modes 1 to 3, and the default mode uses 0, 1 and 2 for
        // cancel, complete and error.
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(new VideoToMp3UiTask(this, 1));
                PlaybackTask task = (PlaybackTask) this.callback;

                // The result is delivered only while the activity is alive and the fragment
                // attached: setResult(-1) is Activity.RESULT_OK, with the output path under
                // "reverse_screen", and then the activity finishes.
                if (ShareUtils.isContextAlive(task.fragment.baseActivity) && task.fragment.isAdded()) {
                    Intent intent = new Intent();
                    intent.putExtra("reverse_screen", task.fragment.outPathVideoToMp3);
                    task.fragment.baseActivity.setResult(-1, intent);
                    task.fragment.baseActivity.finish();
                }

                long currentVideoDuration = task.fragment.endTime;
                long currentVideoStartTime = task.fragment.startTime;

                return;
            case 1:
                ArchTaskExecutor.getInstance().postToMainThread(new VideoProcessRunnable(this, 0));
                return;
            case 2:
                VideoCropRunnable cropTask = (VideoCropRunnable) this.callback;
                // Crop updates run through the activity's runOnUiThread; the other modes post
                // to the main thread through ArchTaskExecutor.
                cropTask.activity.runOnUiThread(new CropTaskRunnable(this, 0));
                return;
            case 3:
                ArchTaskExecutor.getInstance().postToMainThread(new ConvertUiTask(this, 0));
                return;
            default:
                int trimStatus = VideoTrimmerView.trimStatus;
                ArchTaskExecutor.getInstance().postToMainThread(new TrimUiTask(this, 1));
                return;
        }
    }

    @Override
    public void onError(int i, String str) {
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(new VideoToMp3UiTask(this, 0));
                return;
            case 1:
                ArchTaskExecutor.getInstance().postToMainThread(new VideoProcessRunnable(this, 1));
                return;
            case 2:
                ((VideoCropRunnable) this.callback).activity.runOnUiThread(new CropTaskRunnable(this, 1));
                return;
            case 3:
                ArchTaskExecutor.getInstance().postToMainThread(new ConvertUiTask(this, 1));
                return;
            default:
                int trimStatus = VideoTrimmerView.trimStatus;
                ArchTaskExecutor.getInstance().postToMainThread(new TrimUiTask(this, 2));
                return;
        }
    }

    @Override
    public void onProgress(int i, long j) {
        // i is passed to UiTaskRunnable2 as the progress value; j is not used in any mode.
        Runnable callbackRunnable = this.callback;
        switch (this.mode) {
            case 0:
                PlaybackTask task = (PlaybackTask) callbackRunnable;
                // Every progress event in mode 0 marks the fragment's save as started before the
                // UI update is posted.
                task.fragment.isSaveProcessStart = true;


                boolean isSaveStarted = task.fragment.isSaveProcessStart;

                // The second argument chooses which UI update UiTaskRunnable2 performs: 13, 4, 12,
                // 14 or 15 depending on mode.
                ArchTaskExecutor.getInstance().postToMainThread(new UiTaskRunnable2(i, 13, this));
                return;
            case 1:
                ArchTaskExecutor.getInstance().postToMainThread(new UiTaskRunnable2(i, 4, this));

                return;
            case 2:
                VideoCropActivity cropActivity = ((VideoCropRunnable) callbackRunnable).activity;

                // Likewise in mode 2, each progress event sets isSaving on the crop activity.
                cropActivity.isSaving = true;
                long finalDuration = cropActivity.videoDuration;
                cropActivity.runOnUiThread(new UiTaskRunnable2(i, 12, this));
                return;

            case 3:
                ArchTaskExecutor.getInstance().postToMainThread(new UiTaskRunnable2(i, 14, this));
                return;

            default:
                int trimStatus = VideoTrimmerView.trimStatus;
                ArchTaskExecutor.getInstance().postToMainThread(new UiTaskRunnable2(i, 15, this));
                return;
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ((DelayedRunnable) this.callback).fragment.ffmpegProgress = 0;
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                int trimStatus = VideoTrimmerView.trimStatus;
                return;
        }
    }
}
