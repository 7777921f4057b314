/*
 * Shows quote categories as one flat RecyclerView list. Each category is a group row (view type
 * 0), followed by its quotes as child rows (view type 1) only while expandedGroups holds true for
 * that category's index. getItemCount, getItemViewType and onBindViewHolder each walk the
 * categories in order to map a flat position to a group or a child, so the three walks must change
 * together whenever the layout rules change. Group and child rows get click listeners built with
 * this adapter and the indices they stand for.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class ExpandableQuoteAdapter extends RecyclerView.Adapter {
    public InfoDialogCallback layoutHelper;
    public final QuoteCategoryData categoryHolder;
    /**
     * Keyed by category index; a missing key reads as false, so every category starts collapsed.
     */
    public SparseBooleanArray expandedGroups = new SparseBooleanArray();

    public ExpandableQuoteAdapter(QuoteCategoryData categoryManager) {
        this.categoryHolder = categoryManager;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rVar, int position) {
        // left counts the rows still to skip: a collapsed group uses one row, and an expanded
        // group uses one row for itself plus one per quote. Example with category 0 collapsed and
        // category 1 expanded with three quotes: position 3 skips group 0 (left 2), then group 1's
        // own row (left 1), and binds quote 1 of category 1.
        int left = position;
        int i = 0;
        while (i < this.categoryHolder.quoteByCatList.size()) {
            if (left > 0 && !this.expandedGroups.get(i)) {
                left--;
            } else {
                if (left <= 0 || !this.expandedGroups.get(i)) {
                    if (left == 0) {
                        GroupViewHolder groupVH = (GroupViewHolder) rVar;
                        if (groupVH instanceof GroupViewHolder) {
                            if (this.expandedGroups.get(i)) {
                                groupVH.expandIndicator.setImageResource(R.drawable.ic_expand_more_up);
                            } else {
                                groupVH.expandIndicator.setImageResource(R.drawable.ic_expand_more_down);
                            }
                        }
                        groupVH.itemView.setOnClickListener(new AdClickListener(this, i, groupVH, 0));
                        String str = this.categoryHolder.quoteByCatList.get(i).getQuot_category();
                        groupVH.titleText.setText(str);
                        return;
                    }
                    continue;
                }
                left--;
                if (left < getChildCountForGroup(i)) {
                    TextViewHolder2 childVH = (TextViewHolder2) rVar;
                    childVH.itemView.setOnClickListener(new ChildClickListener(this, i, left));
                    String childText = this.categoryHolder.quoteByCatList.get(i).getQuote_list().get(left);
                    childVH.label.setText(childText);
                    return;
                }
                left -= getChildCountForGroup(i);
            }
            i++;
        }
        // Reached when position is not below getItemCount(), for example position 5 in the example
        // above.
        throw new IndexOutOfBoundsException();
    }

    /**
     * Quote count of one category; the index must be valid for quoteByCatList.
     */
    public final int getChildCountForGroup(int groupPosition) {
        return this.categoryHolder.quoteByCatList.get(groupPosition).getQuote_list().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with no parent, so the XML layout params are lost; they are replaced with
            // match-parent width and wrap-content height.
            GroupViewHolder groupVH = new GroupViewHolder(View.inflate(parent.getContext(), R.layout.template_expandable_grp_item, null));
            groupVH.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            groupVH.expandIndicator = (ImageView) groupVH.itemView.findViewById(R.id.carbon_groupExpandedIndicator);
            groupVH.titleText = (TextView) groupVH.itemView.findViewById(R.id.carbon_groupText);
            return groupVH;
        }
        // Inflated against the parent without attaching, so the child layout's own params apply.
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_expandable_child_item, parent, false);
        TextViewHolder2 childVH = new TextViewHolder2(childView);
        childVH.label = (TextView) childView.findViewById(R.id.txtQuote);
        return childVH;
    }

    @Override
    public final int getItemViewType(int position) {
        int left = position;
        int i = 0;
        while (i < this.categoryHolder.quoteByCatList.size()) {
            if (left > 0 && !this.expandedGroups.get(i)) {
                left--;
            } else {
                if (left <= 0 || !this.expandedGroups.get(i)) {
                    if (left == 0) {
                        return 0;
                    }
                    continue;
                }
                left--;
                if (left < getChildCountForGroup(i)) {
                    return 1;
                }
                left -= getChildCountForGroup(i);
            }
            i++;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int i = 0; i < this.categoryHolder.quoteByCatList.size(); i++) {
            // Example: a collapsed category adds 1 and an expanded one with three quotes adds 4,
            // giving 5 rows.
            count += this.expandedGroups.get(i) ? getChildCountForGroup(i) + 1 : 1;
        }
        return count;
    }
}
