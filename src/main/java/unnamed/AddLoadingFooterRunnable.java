/*
 * Runnable that adds one trailing loading row, a BgImage with id -11, to a fragment's shape list
 * and tells the adapter which index was inserted. It checks the last element to avoid adding a
 * duplicate, and prints and swallows any exception, including the cast failure.
 */
package unnamed;

public final class AddLoadingFooterRunnable implements Runnable {
    public final ShapeEditFragment owner;

    public AddLoadingFooterRunnable(ShapeEditFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        ShapeEditFragment fragment = this.owner;

        try {
            if (fragment.shapeList != null) {
                // Append a loading placeholder (id -11) unless one is already last
                if (fragment.shapeList.size() != 0) {
                    // A trailing null entry also blocks the append, so the list never gets a
                    // placeholder after a null.
                    if (fragment.shapeList.get(fragment.shapeList.size() - 1) == null) {
                        return;
                    }
                    // The list must hold BgImage entries, or this cast throws.
                    BgImage holder = (BgImage) fragment.shapeList.get(fragment.shapeList.size() - 1);
                    if (holder.getImgId().intValue() == -11) {
                        return;
                    }
                }
                fragment.shapeList.add(new BgImage(-11));
                if (fragment.shapeAdapter != null) {
                    // The inserted row sits at size - 1. When the adapter is null the list still
                    // grows, but no view is notified.
                    fragment.shapeAdapter.notifyItemInserted(fragment.shapeList.size() - 1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
