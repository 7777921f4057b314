package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread (a Callable or an Invalidatable) and hands a Callable's value
 * to callback (when it is a Boolean), or a failure to errorCallback, on the main thread. An Invalidatable returns
 * nothing, so nothing is handed on: it posts its own follow-up (MultiTaskHolder the undo/redo
 * buttons).
 */
public final class TypefaceLoader {
    /**
     * One task at a time, in order (as an AsyncTask's execute): the editor's history entries and
     * draft saves each build on the state the previous one left.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Both callbacks are posted here, so they always run on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public Object task;
    public ResultListener callback;
    public ResultListener errorCallback;

    public void execute() {
        // The fields are copied once, so changing them after execute() has no effect on this run.
        final Object work = task;
        final ResultListener done = callback;
        final ResultListener failed = errorCallback;
        EXECUTOR.execute(() -> {
            try {
                // Anything that is not a Callable is cast to Invalidatable. A null task or any
                // other type throws here and reaches errorCallback.
                if (!(work instanceof Callable)) {
                    ((Invalidatable) work).invalidate();
                    return;
                }
                Object result = ((Callable) work).call();
                // Callbacks take the task's Boolean outcome (FontDownloadFragment logs it as such);
                // a task that yields something else (the editor's kind 21 draft save) reports nothing.
                if (done != null && result instanceof Boolean) {
                    MAIN.post(() -> done.onResult(result));
                }
            } catch (Throwable th) {
                // Every failure is printed. It is posted to errorCallback only when one is set;
                // otherwise it is dropped.
                th.printStackTrace();
                if (failed != null) {
                    MAIN.post(() -> failed.onResult(th));
                }
            }
        });
    }
}
