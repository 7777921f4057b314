/*
 * Appends one placeholder BgImage to the activity's shared item list and then tells the activity's
 * adapter about it, so the list shows a single trailing placeholder row.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class AddLoadingItemRunnable implements Runnable {
    public final ObCShapeListActivity activity;

    public AddLoadingItemRunnable(ObCShapeListActivity obCShapeListActivity) {
        this.activity = obCShapeListActivity;
    }

    @Override
    public final void run() {
        ObCShapeListActivity obCShapeListActivity = this.activity;
        try {
            // If the list is null, the runnable does nothing.
            if (obCShapeListActivity.items != null) {
                // -11 marks the loading placeholder item; add it only once
                if (obCShapeListActivity.items.size() == 0 || (obCShapeListActivity.items.get(obCShapeListActivity.items.size() - 1) != null && ((BgImage) obCShapeListActivity.items.get(obCShapeListActivity.items.size() - 1)).getImgId().intValue() != -11)) {
                    // The check above looks only at the last item, so a null last item also blocks
                    // the append.
                    obCShapeListActivity.items.add(new BgImage(-11));
                    if (obCShapeListActivity.adapter != null) {
                        // After the add, size - 1 is the new row's position, so only that row is
                        // inserted and animated.
                        obCShapeListActivity.adapter.notifyItemInserted(obCShapeListActivity.items.size() - 1);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure is logged and the append is dropped, including a ClassCastException when
            // the last item is not a BgImage.
            th.printStackTrace();
        }
    }
}
