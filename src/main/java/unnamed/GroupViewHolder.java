/*
 * Holds a category header row, with fields for its expand indicator and title that an adapter
 * fills in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Category header row of the quote list (template_expandable_grp_item). */
public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public ImageView expandIndicator;
    public TextView titleText;

    /**
     * The constructor only passes the row view on, so both fields start null.
     */
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
