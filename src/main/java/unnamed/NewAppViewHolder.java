package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds its child views once at construction so binding does not repeat the
 * lookups.
 */
public final class NewAppViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar loadProgress;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView rateText;
    public final TextView priceText;
    public final ImageView rightBorder;
    public final NewAppAdapter adapter;
    /**
     * Keeps the owning adapter so click handling can reach it; any view id missing from the layout
     * leaves that field null.
     */
    public NewAppViewHolder(NewAppAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.loadProgress = view.findViewById(AppListIds.imgLoadProgress);
        this.icon = view.findViewById(AppListIds.icNewAppItem);
        this.nameText = view.findViewById(AppListIds.txtNewAppName);
        this.rateText = view.findViewById(AppListIds.txtNewAppRate);
        this.priceText = view.findViewById(AppListIds.FreeOrPaid);
        this.rightBorder = view.findViewById(AppListIds.rightBorder);
    }
}
