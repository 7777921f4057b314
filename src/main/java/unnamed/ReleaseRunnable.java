/*
 * Runnable that performs one DownloadTask event, chosen by kind. Kind 0 dismisses and releases the
 * task, 1 reports start or resume, 2 reports pause, and any other value reports cancel. Each
 * listener is read from the task only when run executes, and a null listener makes that event a
 * no-op.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final DownloadTask owner;

    public ReleaseRunnable(DownloadTask downloadTask, int kind) {
        this.kind = kind;
        this.owner = downloadTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DownloadTask task = this.owner;
                ResultCallback2 onSuccess = task.callback;
                if (onSuccess != null) {
                    onSuccess.onDismiss();
                }
                // The listeners are cleared after onDismiss, so any later event runnable for this
                // task finds null and does nothing.
                task.progressListener = null;
                task.callback = null;
                task.startListener = null;
                task.pauseListener = null;
                task.cancelListener = null;
                // Drops the task from the shared DownloadTask.tasks by its boxed taskId.
                DownloadTask.tasks.remove(Integer.valueOf(task.taskId));
                return;
            case 1:
                StartResumeListener playbackController = this.owner.startListener;
                if (playbackController != null) {
                    playbackController.onStartOrResume();
                    return;
                }
                return;
            case 2:
                PauseAware onPause = this.owner.pauseListener;
                if (onPause != null) {
                    onPause.onPause();
                    return;
                }
                return;
            default:
                CancelListener onCancel = this.owner.cancelListener;
                if (onCancel != null) {
                    onCancel.onCancel();
                    return;
                }
                return;
        }
    }
}
