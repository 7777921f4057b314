/*
 * RecyclerView holder with a single TextView field, label, which the constructor leaves null for
 * callers to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public TextView label;

    public TextViewHolder2(View view) {
        super(view);
    }
}
