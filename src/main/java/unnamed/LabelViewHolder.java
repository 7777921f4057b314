/*
 * A RecyclerView holder with a container and a label field; the constructor assigns neither.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
