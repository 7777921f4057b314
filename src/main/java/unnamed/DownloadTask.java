/*
 * Downloads a URL into destination/fileName on a shared three-thread pool, writing to a ".temp"
 * file that is renamed only after the stream ends. start keys the task in the static tasks map by
 * taskId and submits it, so taskId must be assigned first, for example from nextId. run posts to
 * the main thread: ReleaseRunnable kind 1 at start, then progress updates, then ReleaseRunnable
 * kind 0 on success or TaskRunnable 10 on failure. cancel sets the flag, interrupts the future,
 * deletes the temp file and posts ReleaseRunnable kind 3.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file download (url to destination/fileName) run on a worker thread. Its listeners are
 * called on the main thread: callback.onDismiss when the file is complete, callback.onSelect on a
 * failure. Started tasks stay in tasks, by taskId, until they end.
 */
public final class DownloadTask implements Runnable {
    public static final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Ids come from incrementAndGet, so the first is 1 and each call yields a distinct value
     * across threads.
     */
    private static final AtomicInteger lastId = new AtomicInteger();
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String url;
    public String fileName;
    public String destination;
    public Priority3 priority;
    public int timeoutMs;
    public int taskId;
    public ResultCallback2 callback;
    public StartResumeListener startListener;
    public PauseAware pauseListener;
    public CancelListener cancelListener;
    public ProgressListener progressListener;
    public Future<?> request;
    /**
     * Volatile so that the worker thread sees a cancel() made on another thread; run checks it
     * before each chunk is written and again before the rename.
     */
    private volatile boolean cancelled;

    public static int nextId() {
        return lastId.incrementAndGet();
    }

    /**
     * Queues the download and returns its id.
     */
    public int start(ResultCallback2 listener) {
        this.callback = listener;
        tasks.put(this.taskId, this);
        this.request = executor.submit(this);
        return this.taskId;
    }

    /**
     * Stops the transfer; the partial file is removed and cancelListener is told.
     */
    public void cancel() {
        this.cancelled = true;
        if (this.request != null) {
            this.request.cancel(true);
        }
        // Only the partial ".temp" file is removed here; a file already renamed to fileName stays.
        new File(this.destination, this.fileName + ".temp").delete();
        tasks.remove(this.taskId);
        mainHandler.post(new ReleaseRunnable(this, 3));
    }

    @Override
    public void run() {
        mainHandler.post(new ReleaseRunnable(this, 1));
        File dir = new File(this.destination);
        File temp = new File(dir, this.fileName + ".temp");
        HttpURLConnection connection = null;
        // reached turns true once a response code is read, so a later IOException is reported with
        // noConnection false.
        boolean reached = false;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(this.timeoutMs);
            connection.setReadTimeout(this.timeoutMs);
            int status = connection.getResponseCode();
            reached = true;
            // A status of 400 or above is turned into an IOException, so it takes the same failure
            // path as a network error.
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + this.url);
            }
            // getContentLengthLong gives -1 when the length is unknown.
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (this.cancelled) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // A percent is computed only with a positive total, e.g. 4096 of 10000 bytes
                    // gives 40. With an unknown total it stays -1, equal to lastPercent, so no
                    // progress is posted at all.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    // A progress event is posted only when the whole percent changes, at most one
                    // per percent step.
                    if (percent != lastPercent && this.progressListener != null) {
                        lastPercent = percent;
                        DownloadProgress progress = new DownloadProgress(done, total);
                        // The listener and progress are taken into locals so the posted lambda
                        // uses the values of this moment.
                        ProgressListener listener = this.progressListener;
                        mainHandler.post(() -> listener.onProgress(progress));
                    }
                }
            }
            // A cancelled download returns without renaming, so nothing appears under fileName;
            // the finally block still disconnects.
            if (this.cancelled) {
                return;
            }
            File file = new File(dir, this.fileName);
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot rename " + temp + " to " + file);
            }
            mainHandler.post(new ReleaseRunnable(this, 0));
        } catch (IOException e) {
            temp.delete();
            // A failure after cancel is not reported, since cancel has already posted its own
            // notice.
            if (!this.cancelled) {
                AdapterEvent error = new AdapterEvent();
                error.noConnection = !reached;
                mainHandler.post(new TaskRunnable(10, this, error));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
