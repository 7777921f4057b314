/*
 * Loads an animation composition for a URL and returns a LottieFetchResult carrying either the
 * composition or the failure. Mode 0 does the work inline: it builds the shared loader once, tries
 * a cached file first, falls back to a network request, and puts any success into the in-memory
 * cache under cacheKey. Every other mode delegates to AnimationCache.fetch with the same context,
 * URL and key. Failures on the network path come back inside the result rather than being thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class FetchTask implements Callable {
    /**
     * 0 selects the inline load; any other value delegates.
     */
    public final int mode;
    public final Context context;
    public final String url;
    /**
     * Key for both caches; when null, the disk cache is not read and the in-memory cache is not
     * written.
     */
    public final String cacheKey;

    public FetchTask(Context context, String url, String cacheKey, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }


    @Override public final Object call() {
        switch (mode) {
            case 0: {
                Context context = this.context;
                String url = this.url;
                String cacheKey = this.cacheKey;
                CompleteListener listener = AppPrefsHolder.listener;
                // Double-checked creation under the class lock builds the shared listener, with
                // its disk cache and connection pool, at most once and reuses it for later tasks.
                if (listener == null) {
                    synchronized (CompleteListener.class) {
                        listener = AppPrefsHolder.listener;
                        if (listener == null) {
                            listener = new CompleteListener(0, AppPrefsHolder.createDiskCache(context), new LruBitmapPool(19));
                            AppPrefsHolder.listener = listener;
                        }
                    }
                }

                ShapeAppearance composition = null;


                // Check the disk cache.
                if (cacheKey != null) {
                    // A missing disk cache skips straight to the network.
                    DiskCache diskCache = (DiskCache) listener.cache;
                    if (diskCache != null) {
                        Pair pair = null;
                        try {
                            File file = diskCache.getCachedFile(url);
                            if (file != null) {
                                FileInputStream stream = new FileInputStream(file);
                                // The format follows the file's extension: "a.zip" is read as ZIP,
                                // "a.json.gz" as GZIP, and anything else as plain JSON.
                                FileFormat format = file.getAbsolutePath().endsWith(".zip") ? FileFormat.ZIP
                                        : file.getAbsolutePath().endsWith(".gz") ? FileFormat.GZIP : FileFormat.JSON;
                                file.getAbsolutePath();
                                DebugLog.trace();
                                pair = new Pair<>(format, stream);
                            }
                        } catch (FileNotFoundException e) {
                            // No readable cached file; fall back to the network.
                        }

                        // With no readable cached file, pair stays null and the network path runs.
                        if (pair != null) {
                            FileFormat format = (FileFormat) pair.first;
                            InputStream inputStream = (InputStream) pair.second;
                            LottieFetchResult cachedResult;
                            switch (format) {
                                case ZIP:
                                    cachedResult = AnimationCache.parseZipStream(context, new ZipInputStream(inputStream), cacheKey);
                                    break;
                                case GZIP:
                                    try {
                                        cachedResult = AnimationCache.parseJsonStream(new GZIPInputStream(inputStream), cacheKey);
                                    } catch (IOException e) {
                                        // A failure reading the GZIP header becomes a failed
                                        // result instead of escaping the task.
                                        cachedResult = new LottieFetchResult(e);
                                    }
                                    break;
                                default:
                                    cachedResult = AnimationCache.parseJsonStream(inputStream, cacheKey);
                                    break;
                            }
                            // A cached file that fails to parse leaves composition null, so the
                            // network path runs as if nothing had been cached.
                            if (cachedResult.value != null) {
                                composition = (ShapeAppearance) cachedResult.value;
                            }
                        }
                    }
                }

                LottieFetchResult result;
                if (composition == null) {

                    DebugLog.trace();
                    DebugLog.trace();

                    ConnectionWrap fetcher = null;
                    try {

                        // The pool's fetchSync opens the connection; any exception from here on is
                        // caught below and returned as a failed result.
                        fetcher = ((LruBitmapPool) listener.pool).fetchSync(url);

                        HttpURLConnection connection = (HttpURLConnection) fetcher.urlConnection;

                        boolean successful;
                        try {
                            // Any 2xx status counts as success: 200 and 204 divide to 2 and
                            // succeed, while 304 divides to 3 and fails. An IOException while
                            // reading the code also counts as failure.
                            successful = (connection.getResponseCode() / 100) == 2;
                        } catch (IOException e) {
                            successful = false;
                        }

                        // On success, the body stream, its content type and the key go to the
                        // listener's parseStream.
                        if (successful) {
                            // Success! Parse the composition.
                            result =
                                    listener.parseStream(context, url,
                                            connection.getInputStream(),
                                            connection.getContentType(),
                                            cacheKey);

                            Object value = result.value;
                            DebugLog.trace();
                        } else {
                            // Failure! Error message.
                            String message = fetcher.errorMessage();
                            // A non-2xx status wraps the fetcher's error message in an
                            // IllegalArgumentException.
                            result = new LottieFetchResult(new IllegalArgumentException(message));
                        }

                    } catch (Exception e) {

                        result = new LottieFetchResult(e);
                    } finally {
                        // The connection is closed on every path; a close failure is only logged
                        // and does not change the result.
                        if (fetcher != null) {
                            try {

                                fetcher.close();
                            } catch (IOException e) {
                                com.airbnb.lottie.utils.Logger.warning("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                } else {
                    // A cached composition is returned without touching the network.
                    result = new LottieFetchResult(composition);
                }

                // Only a successful result that has a key is stored in the shared in-memory cache;
                // failures are never stored.
                if (cacheKey != null && result.value != null) {
                    // Put it in the in-memory cache.
                    CompositionCache.instance.cache.put(cacheKey, (ShapeAppearance) result.value);
                }

                return result;
            }

            default:
                return AnimationCache.fetch(this.context, this.url, this.cacheKey);
        }
    }
}
