package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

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
                final SearchFragment target = (SearchFragment)((TargetHolder)this.target).target;
                try {
                    final ArrayList stockItems = target.stockItems;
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
                ((ColorDrawableSpan)this.target).onFontRetrievalFailed(this.index);
                break;
            }
            default: {
                SideSheetBehavior.b((SideSheetBehavior)this.target, this.index);
                break;
            }
        }
    }
}
