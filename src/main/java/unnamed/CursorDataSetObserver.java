package unnamed;

import android.database.DataSetObserver;

/**
 * Keeps the gallery adapter's valid flag in step with its cursor: changed data is shown,
 * an invalidated cursor empties the grid.
 */
public final class CursorDataSetObserver extends DataSetObserver {
    public final PhotoPickerAdapter adapter;
    public final int kind;

    public CursorDataSetObserver(PhotoPickerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // The flag is set before notifying, so the rebind sees the new state.
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        // While dataValid is false, the grid is shown empty.
        adapter.dataValid = false;
        adapter.notifyDataSetChanged();
    }
}
