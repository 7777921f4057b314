package unnamed;

import android.util.SparseArray;

/**
 * Groups the per-view caches so one holder carries strings, views by id, bitmaps and colors.
 */
public final class ViewCacheHolder {
    public final CacheMap stringCache = new CacheMap();
    public final SparseArray viewsById = new SparseArray();
    public final SparseCache bitmapCache = new SparseCache();
    public final CacheMap colorCache = new CacheMap();
}
