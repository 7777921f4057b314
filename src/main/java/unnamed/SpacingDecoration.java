/*
 * Gives RecyclerView items equal offsets on all four sides, taken from the public spacing field in
 * pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Item decoration that puts the same spacing on every side of each item. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

  public int spacing;

  @Override
  public final void getItemOffsets(
      final Rect outRect,
      final View view,
      final RecyclerView parent,
      final RecyclerView.State state) {
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // A view whose adapter position is NO_POSITION gets no offset; any other view gets spacing on
    // each side, so a spacing of 8 yields 8 px left, top, right and bottom.
    if (params.getViewAdapterPosition() == RecyclerView.NO_POSITION) {
      outRect.set(0, 0, 0, 0);
    } else {
      outRect.set(spacing, spacing, spacing, spacing);
    }
  }
}
