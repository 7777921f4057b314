/*
 * Four final caches: two HashMaps and two SparseArrays keyed by int. They use raw types, so any
 * value fits and readers must cast.
 */
package unnamed;

import android.util.SparseArray;
import java.util.HashMap;

public final class ViewCacheHolder {
    public final HashMap stringCache = new HashMap();
    public final SparseArray viewsById = new SparseArray();
    public final SparseArray bitmapCache = new SparseArray();
    public final HashMap colorCache = new HashMap();
}
