package unnamed;

import android.view.View;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One callback object for several screens; mode picks the role and the types of target, first
 * and second: 3 = click on a background card (CardAdapter, its holder, the item), 24 = a font
 * file download of the free-font list (FreeFontFragment, folder path, file name), 15 = a pool
 * (a Pools.Pool, the SizedSource that makes new objects, a reset hook).
 */
public final class AnimationContext implements View.OnClickListener, ResultCallback2 {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The argument order is target, then mode.
     */
    public AnimationContext(Object target, int mode, Object first, Object second) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /** Mode 15: an object from the pool, or a new one from the source when the pool is empty. */
    public Object acquire() {
        // An empty pool returns null, so the source makes a new object.
        Object instance = ((Pools.Pool) target).acquire();
        return instance != null ? instance : ((SizedSource) first).create();
    }

    /** Mode 15: gives the object back to the pool; false when the pool is full. */
    public boolean release(Object instance) {
        return ((Pools.Pool) target).release(instance);
    }

    /** Mode 3: the card's position and item go to the adapter's item listener. */
    @Override
    public void onClick(View view) {
        if (mode == 3) {
            CardAdapter adapter = (CardAdapter) target;
            // Without a listener the click is ignored.
            if (adapter.headerView != null) {
                // A holder detached or awaiting an update gives NO_POSITION (-1), and the listener
                // receives that.
                adapter.headerView.onItemClick(((RecyclerView.ViewHolder) first).getBindingAdapterPosition(), second);
            }
        }
    }

    /** Mode 24: the download finished, so the font file counts as done and joins the loaded list. */
    @Override
    public void onDismiss() {
        if (mode == 24) {
            FreeFontFragment fragment = (FreeFontFragment) target;
            fragment.onFontFileDownloaded(true);
            // Folder and name are joined with "/": "/fonts" and "a.ttf" give "/fonts/a.ttf", which
            // is then turned into a file URI.
            fragment.tempList.add(FileUriUtils.toFileUri(first + "/" + second));
        }
    }

    /** Mode 24: the download failed; the file counts as finished without success. */
    @Override
    public void onSelect(AdapterEvent error) {
        // Other modes ignore the failure.
        if (mode == 24) {
            ((FreeFontFragment) target).onFontFileDownloaded(false);
        }
    }
}
