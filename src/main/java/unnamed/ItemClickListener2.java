/*
 * Click handler for an item in VideoListAdapter that reports the item to the adapter's
 * clickHandler, passing true when actionType is 0 and false for any other value; nothing happens
 * while no handler is set.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
        public final int actionType;
        public final VideoListAdapter holder;
        public final StockItem item;


        /**
         * The index argument is not stored; only the adapter, the item and i, which becomes
         * actionType, are kept.
         */
        public ItemClickListener2(VideoListAdapter videoListAdapter, StockItem item, int index, int i) {
            this.actionType = i;
            this.holder = videoListAdapter;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            switch (actionType) {
                case 0:
                    // The handler is read at click time, so a handler assigned after this listener
                    // was created is still used.
                    SelectionCallback callback = this.holder.clickHandler;
                    if (callback != null) {
                        callback.onSelected(true, this.item);
                        return;
                    }
                    return;

                default:
                    SelectionCallback otherCallback = this.holder.clickHandler;
                    if (otherCallback != null) {
                        otherCallback.onSelected(false, this.item);
                        return;
                    }
            }
        }
    }
