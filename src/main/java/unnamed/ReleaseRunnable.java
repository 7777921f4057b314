package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one task callback on the thread it is posted to. kind 0 means success, 1 start, 2 pause,
 * and any other value cancel. Each null callback is skipped silently.
 */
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
                // The success callback runs before the references are cleared. After clearing, no
                // other callback of this task can fire, and the task leaves the registry keyed by
                // its id.
                DownloadTask task = this.owner;
                SuccessCallback2 onSuccess = task.successCallback;
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
                task.listener = null;
                task.successCallback = null;
                task.playbackController = null;
                task.pauseListener = null;
                task.cancelCallback = null;
                ((ConcurrentHashMap) CustomTabsLaunchable.getInstance().tasks).remove(Integer.valueOf(task.id));
                return;
            case 1:
                PlaybackController playbackController = this.owner.playbackController;
                if (playbackController != null) {
                    playbackController.start();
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
                CancelCallback onCancel = this.owner.cancelCallback;
                if (onCancel != null) {
                    onCancel.onCancel();
                    return;
                }
                return;
        }
    }
}
