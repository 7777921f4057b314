package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task run off the main thread and the callback that is told on the main thread that it
 * completed (see CallbackHolderRunnable).
 */
public final class CallbackHolder {
    /**
     * Built on the main looper, so anything posted through it runs on the main thread. All holders
     * share this one handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Callback task;
    public final Listener callback;
    public boolean result;

    public CallbackHolder(Callback task, Listener callback) {
        this.task = task;
        this.callback = callback;
    }

    /**
     * Told whether the task completed.
     */
    public interface Listener {
        void onComplete(boolean result);
    }
}
