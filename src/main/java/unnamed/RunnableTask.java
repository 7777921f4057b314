/*
 * Runs one deferred action chosen by mode, with index as its argument: finishing a stock-video
 * page load, reporting a font failure, or setting a sheet state.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class RunnableTask implements Runnable
{
    public final int mode;
    public final Object target;
    public final int index;
    
    public RunnableTask(final int index, final int mode, final Object target) {
        super();
        this.mode = mode;
        this.target = target;
        this.index = index;
    }
    
    public final void run() {
        switch (this.mode) {
            case 0: {
                final StockVideoListFragment target = (StockVideoListFragment)((ShapeSelectListener)this.target).target;
                try {
                    final ArrayList stockItems = target.stockItems;
                    // Drops the last entry and notifies at the new size, which is the removed
                    // position: 11 items leave 10 and notify position 10; then requests page
                    // index. An empty list throws and is only printed.
                    stockItems.remove(stockItems.size() - 1);
                    target.stockAdapter.notifyItemRemoved(target.stockItems.size());
                    target.onLoadMore(this.index, true);
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            case 1: {
                ((ResourcesCompat.FontCallback)this.target).onFontRetrievalFailed(this.index);
                break;
            }
            default: {
                // Settles the sheet to the state (material 1.4.0 has no side sheet; its bottom sheet does the same).
                ((BottomSheetBehavior)this.target).setState(this.index);
                break;
            }
        }
    }
}
