/*
 * Process-wide singleton holding an LruCache of at most 20 entries, each counting as one, keyed by
 * string; get returns the cached Lottie composition or null when the key is null or missing.
 */
package unnamed;

import android.util.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ObjectCache {
    public static final ObjectCache instance;

    static {
        instance = new ObjectCache();
    }

    public final LruCache cache;

    {
        this.cache = new LruCache(20);
    }

    public final LottieComposition get(String uri) {
        // LruCache.get throws NullPointerException on a null key, so null is checked first.
        if (uri == null) {
            return null;
        } else {
            return (LottieComposition) this.cache.get(uri);
        }
    }
}
