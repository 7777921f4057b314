/*
 * Memory cache of ImageBuffer values, each weighted by the buffer's own size. Evicted buffers go
 * to a recycler, and the cache shrinks in response to system trim levels.
 */
package unnamed;

import android.content.ComponentCallbacks2;

/**
 * Size-bounded cache of {@link ImageBuffer} entries that hands evicted entries back for recycling.
 */
public final class BitmapSizeCache extends SizedCache {

    /**
     * A null value still counts as 1, so every entry takes room. Otherwise the buffer's getSize()
     * is its weight against maxSize.
     */
    @Override
    public final int sizeOf(Object value) {

        ImageBuffer bitmap = (ImageBuffer) value;
        return bitmap == null ? 1 : bitmap.getSize();
    }

    /**
     * Set after construction. While it is null, evicted buffers are dropped without recycling. The
     * eviction hook casts it to ResourceEngine, so any other implementation fails there.
     */
    public SelectionListener listener;

    @Override
    public final void onEntryEvicted(Object key, Object val) {
        ImageBuffer buffer = (ImageBuffer) val;
        // The field is read once into a local, so a concurrent change cannot null it between the
        // check and the use.
        SelectionListener listener = this.listener;
        if (listener != null && buffer != null) {
            ((ResourceEngine) listener).recycler.recycle(buffer, true);
        }
    }

    public BitmapSizeCache(long maxSize) {
        super(maxSize);
    }

    /**
     * Trims the cache according to the given memory trim level.
     */
    public final void trimToLevel(int level) {
        // Levels of TRIM_MEMORY_BACKGROUND and above empty the cache. Levels from UI_HIDDEN up to
        // background, or RUNNING_CRITICAL, halve it: a maxSize of 64000000 trims to 32000000.
        // Lower running levels leave the cache as is.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long size;
            // maxSize is read while holding this cache's own monitor.
            synchronized (this) {
                size = maxSize;
            }
            trimToSize(size / 2L);
        }
    }
}
