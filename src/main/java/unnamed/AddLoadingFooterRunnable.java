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
            if (fragment.items != null) {
                // Append a loading placeholder (id -11) unless one is already last
                if (fragment.items.size() != 0) {
                    // A null last entry also stops the append. An empty list always gets the
                    // placeholder.
                    if (fragment.items.get(fragment.items.size() - 1) == null) {
                        return;
                    }
                    // The list must hold ImageList.ViewHolder entries, or this cast throws.
                    ImageList.ViewHolder holder = (ImageList.ViewHolder) fragment.items.get(fragment.items.size() - 1);
                    if (holder.getImgId().intValue() == -11) {
                        return;
                    }
                }
                fragment.items.add(new ImageList.ViewHolder(-11));
                if (fragment.adapter != null) {
                    // Notifies with the index of the row just appended.
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
