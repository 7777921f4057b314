/*
 * Holds the views of one app card row. They are found by id once, when the holder is created, so
 * binding code can set them without searching again. The owning AdsCardAdapter is kept as well.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class NewAppViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar loadProgress;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView rateText;
    public final TextView priceText;
    public final ImageView rightBorder;
    public final AdsCardAdapter adapter;
    /**
     * findViewById returns null for an id missing from this layout, so a field can be null if the
     * row layout lacks that view.
     */
    public NewAppViewHolder(AdsCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.loadProgress = view.findViewById(R.id.imgLoadProgress);
        this.icon = view.findViewById(R.id.icNewAppItem);
        this.nameText = view.findViewById(R.id.txtNewAppName);
        this.rateText = view.findViewById(R.id.txtNewAppRate);
        // The price text view is the one with id FreeOrPaid.
        this.priceText = view.findViewById(R.id.FreeOrPaid);
        this.rightBorder = view.findViewById(R.id.rightBorder);
    }
}
