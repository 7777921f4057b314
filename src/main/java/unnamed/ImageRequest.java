/*
 * Mutable settings for loading one image, holding a fixed URL and cache key plus options that
 * callers may change after construction.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ImageRequest {
    /**
     * Constant zero flag value.
     */
    public static final int NO_FLAGS = 0;
    public ErrorCallback2 errorCallback;
    public ExecutorService executor;
    public final String primaryCacheKey;
    public final String primaryUrl;
    public SourceSpec source;
    public PlaceholderHolder placeholder = null;
    /**
     * -1 is the initial rotation value, set before any caller changes it.
     */
    public int rotation = -1;
    public boolean fadeIn = false;
    /**
     * Final, so every request keeps NORMAL priority.
     */
    public final Priority2 priority = Priority2.NORMAL;
    public ScaleType scaleType = ScaleType.PRESERVE_ASPECT_FIT;
    /**
     * Starts at 1, meaning no subsampling factor beyond one.
     */
    public int sampleSize = 1;
    public boolean ignoreExif = false;
    public boolean progressive = false;

    public ImageRequest(String url, String cacheKey) {
        this.primaryUrl = url;
        this.primaryCacheKey = cacheKey;
    }
}
