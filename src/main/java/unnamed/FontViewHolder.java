/*
 * Holds one font row's views; the constructor leaves contentLayout and titleView null, so binding
 * code must set them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout contentLayout;
    public TextView titleView;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
