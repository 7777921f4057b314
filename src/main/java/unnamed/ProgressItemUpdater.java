/*
 * Runnable that changes the last row of an ObCShapeListActivity's list. Mode 0 appends a null
 * entry and any other mode removes the final entry; either way the adapter is told about that one
 * position, and any failure is printed, not rethrown.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class ProgressItemUpdater implements Runnable {

    public final ObCShapeListActivity activity;
    public final int mode;

    public ProgressItemUpdater(ObCShapeListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ObCShapeListActivity activity = this.activity;
                try {
                    if (activity.adapter != null) {
                        ArrayList items = activity.items;
                        if (items != null) {
                            items.add(null);
                            // With 5 items, the add makes the size 6, and position 5 is reported
                            // as inserted.
                            activity.adapter.notifyItemInserted(activity.items.size() - 1);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                ObCShapeListActivity activity2 = this.activity;
                try {
                    if (activity2.adapter != null) {
                        ArrayList items2 = activity2.items;
                        if (items2 != null) {
                            // The size is read after removal. With 6 items, index 5 is removed and
                            // size() then returns 5, which is the removed position. An empty list
                            // throws here and is caught below.
                            items2.remove(items2.size() - 1);
                            activity2.adapter.notifyItemRemoved(activity2.items.size());
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                return;
        }
    }
}
