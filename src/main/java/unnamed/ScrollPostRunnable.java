/*
 * Runnable that edits a CategoryMusicFragment's list. Type 0 appends a null row and notifies the
 * adapter of the insert; any other type removes the last row and notifies the adapter of the
 * removal. Failures are caught and printed, so a bad call leaves the list as it was and does not
 * throw.
 */
package unnamed;

public final class ScrollPostRunnable implements Runnable {
        public final int type;
        public final CategoryMusicFragment fragment;

        public ScrollPostRunnable(CategoryMusicFragment categoryMusicFragment, int i) {
            this.type = i;
            this.fragment = categoryMusicFragment;
        }

        @Override
        public final void run() {
            CategoryMusicFragment categoryMusicFragment = this.fragment;
            switch (this.type) {
                case 0:
                    // append a placeholder row
                    try {
                        // A null entry marks a row that has no data.
                        categoryMusicFragment.responseArrayList.add(null);
                        if (categoryMusicFragment.obCategoryMusicListAdapter != null) {
                            // Index is taken after the add: a list of 5 rows grows to 6, and the
                            // insert is reported at 5.
                            categoryMusicFragment.obCategoryMusicListAdapter.notifyItemInserted(categoryMusicFragment.responseArrayList.size() - 1);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    return;

                default:
                    // drop the last row again
                    try {
                        // Removes by index: with 6 rows it removes index 5, and the new size 5 is
                        // the removed position reported below; an empty list makes remove(-1)
                        // throw, which the catch handles.
                        categoryMusicFragment.responseArrayList.remove(categoryMusicFragment.responseArrayList.size() - 1);
                        if (categoryMusicFragment.obCategoryMusicListAdapter != null) {
                            // If the adapter is null the list is still changed, but the adapter is
                            // not notified.
                            categoryMusicFragment.obCategoryMusicListAdapter.notifyItemRemoved(categoryMusicFragment.responseArrayList.size());
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    return;
            }
        }
    }
