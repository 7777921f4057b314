package unnamed;

import java.util.ArrayList;

/**
 * List step of the template feeds (SampleImageListFragment, SampleImageListFragment2), posted so it
 * never changes the adapter during a layout pass: 0 adds the "load more" row (json id -11), 1 ends
 * the tap guard, 2 adds the loading row (null), 3 removes the loading row.
 */
public final class RefreshRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public RefreshRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SampleImageListFragment home = fragment instanceof SampleImageListFragment ? (SampleImageListFragment) fragment : null;
        // Anything that is not a SampleImageListFragment is cast to SampleImageListFragment2, and
        // another type throws ClassCastException.
        SampleImageListFragment2 catalog = home == null ? (SampleImageListFragment2) fragment : null;
        ArrayList<CardObj> items = home != null ? home.items : catalog.items;
        SampleAdapter adapter = home != null ? home.adapter : catalog.adapter;
        // null means either an empty list or a trailing loading row.
        CardObj last = items.isEmpty() ? null : items.get(items.size() - 1);
        switch (kind) {
            case 0:
                // The "load more" row is added once, to a non-empty list whose last item is not
                // already that row. The null check comes before unboxing the id.
                if (adapter != null && !items.isEmpty() && (last == null || last.getJsonId() == null || last.getJsonId() != -11)) {
                    items.add(new CardObj(-11));
                    adapter.notifyItemInserted(items.size() - 1);
                }
                return;
            case 1:
                if (home != null) {
                    home.isLoading = false;
                } else {
                    catalog.isLoading = false;
                }
                return;
            case 2:
                // Prevents a second loading row: adds only to an empty list or after a real item.
                if (adapter != null && (items.isEmpty() || last != null)) {
                    items.add(null);
                    adapter.notifyItemInserted(items.size() - 1);
                }
                return;
            // Kind 3 and any other value.
            default:
                if (home != null) {
                    home.removeLoadMoreFooter();
                } else {
                    catalog.hideLoadingState();
                }
        }
    }
}
