/*
 * Redraws the photo picker's whole grid whenever the watched media change. Its callbacks go
 * through a main-looper handler, so the adapter updates on the UI thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Redraws the gallery grid when the media behind its cursor change.
 */
public final class CursorContentObserver extends ContentObserver {
    public final PhotoPickerAdapter adapter;

    public CursorContentObserver(PhotoPickerAdapter adapter) {
        super(new Handler(Looper.getMainLooper()));
        this.adapter = adapter;
    }

    /**
     * Changes this app makes itself also redraw the grid.
     */
    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        adapter.notifyDataSetChanged();
    }
}
