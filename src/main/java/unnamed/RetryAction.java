package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a list cell or a retry action; kind selects the owner and what the two values are.
 */
public final class RetryAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind decides how onClick casts owner, first and second; a mismatch throws
     * ClassCastException.
     */
    public RetryAction(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Opens the Pixabay page of the video's author and closes the info dialog. */
    static void openAuthor(androidx.fragment.app.Fragment fragment, StockItem item, Object dialogs) {
        Uri page = Uri.parse("https://pixabay.com/users/" + item.getUser() + "-" + item.getUserId() + "/");
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, page));
        Dialog dialog = ((Dialog[]) dialogs)[0];
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * NO_POSITION (-1) while the holder is being removed or rebound.
     */
    static int position(Object holder) {
        return ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // A template card: (holder, template).
                ItemCheckListener listener = ((CardAdapter) this.owner).headerView;
                if (listener != null) {
                    listener.onItemClick(position(this.first), this.second);
                }
                return;
            }
            case 3: {
                // An audio category: (category, holder).
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                DownloadCatalogItem category = (DownloadCatalogItem) this.first;
                if (adapter.callback != null && category.getCatalogId() != null) {
                    adapter.callback.onItemClick(position(this.second), category.getCatalogId(), category.getName());
                }
                return;
            }
            case 4: {
                // A font row: (font, holder).
                OnItemClickListener listener = ((FontAdapter) this.owner).itemClickListener;
                if (listener != null) {
                    listener.onItemClick(position(this.second), this.first);
                }
                return;
            }
            case 6: {
                // A font family card: (holder, family); a tap opens or closes its list of fonts.
                FontAdapter adapter = (FontAdapter) this.owner;
                FontCatalog family = (FontCatalog) this.second;
                int position = position(this.first);
                if (position != RecyclerView.NO_POSITION) {
                    family.setExpand(!family.isExpand());
                    adapter.notifyItemChanged(position);
                }
                OnItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(position, this.second);
                }
                return;
            }
            case 8: {
                // A recent search: (holder, text).
                SearchHistoryAdapter adapter = (SearchHistoryAdapter) this.owner;
                if (adapter.tagClickListener != null) {
                    adapter.tagClickListener.onSuggestionClick((String) this.second);
                }
                return;
            }
            case 11:
                openAuthor((StockVideoListFragment2) this.owner, (StockItem) this.first, this.second);
                return;
            case 12:
                openAuthor((StockVideoListFragment) this.owner, (StockItem) this.first, this.second);
                return;
            // Every kind not listed above lands here and must carry billing request and action
            // types.
            default:
                // The billing snackbar's Retry: connect again for the failed request.
                BillingManager.getInstance().startConnection(true, (BillingRequestType) this.first, (ActionType) this.second);
        }
    }
}
