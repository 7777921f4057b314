/*
 * Lists search history strings as tappable tags. There is a single view type, 0, which inflates
 * one card layout. Binding sets the tag text and attaches a click listener (RetryAction with code
 * 8) and a long-click listener, both given the holder and the string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {

    public TagListener tagClickListener;
    /**
     * Must be non-null and hold Strings, because getItemCount reads its size and binding casts
     * each element.
     */
    public ArrayList items;
    public Boolean loadMoreEnabled;
    public  int selectedIndex;
    public int maxItems;



    @Override
    public final int getItemViewType(int position) {
        // Always returns 0, so onCreateViewHolder always takes the inflate branch and never
        // returns null.
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            // Inflated against the parent with attachToRoot false, so the root's layout params
            // apply while RecyclerView attaches the view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_card_search_history, parent, false);
            FontViewHolder nameHolder = new FontViewHolder(view);
            nameHolder.titleView = (TextView) view.findViewById(R.id.tagName);
            nameHolder.contentLayout = (LinearLayout) view.findViewById(R.id.tagItemLay);
            return nameHolder;
        }
        return null;


    }



    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FontViewHolder) {
            FontViewHolder fontViewHolder = (FontViewHolder) holder;
            String item = (String) items.get(position);
            // A null or empty string leaves whatever text the recycled view already showed.
            if (item != null && !item.isEmpty()) {
                fontViewHolder.titleView.setText(item);
            }
            // Listeners are created on each bind so they capture the current item, since recycled
            // holders show different strings.
            fontViewHolder.contentLayout.setOnClickListener(new RetryAction(this, 8, fontViewHolder, item));
            fontViewHolder.contentLayout.setOnLongClickListener(new RecentKeywordLongClickListener(this, fontViewHolder, item));

        }

    }

}
