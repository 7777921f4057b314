/*
 * An android.util.LruCache subclass that only passes the size limit through.
 */
package unnamed;

import android.util.LruCache;

public final class IndexedBase extends LruCache {
    public IndexedBase(int i) {
        super(i);
    }
}
