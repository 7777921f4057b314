/*
 * RecyclerView view holder; the constructor leaves textView null, so callers assign it themselves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public TextView textView;

  public TextViewHolder(View itemView) {
    super(itemView);
  }
}
