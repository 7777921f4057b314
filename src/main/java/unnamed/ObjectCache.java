package unnamed;

import android.util.LruCache;

public final class ObjectCache {
    public static final ObjectCache instance;

    static {
        instance = new ObjectCache();
    }

    public final LruCache cache;

    {
        this.cache = new LruCache(20);
    }

    /**
     * A null key returns null without consulting the cache.
     */
    public final ShapeAppearance get(String uri) {
        if (uri == null) {
            return null;
        } else {
            return (ShapeAppearance) this.cache.get(uri);
        }
    }
}
