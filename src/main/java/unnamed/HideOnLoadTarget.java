/*
 * Hides a ShapeViewHolder's loading view when an image load finishes or delivers its drawable. The
 * drawable itself is not used, so both callbacks have the same effect.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class HideOnLoadTarget implements ResultCallback {
   public final ShapeViewHolder owner;

   public HideOnLoadTarget(ShapeViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onFinished() {
      ShapeViewHolder holder = this.owner;
      holder.loadingView.setVisibility(View.GONE);
   }

   @Override
   public final void onResult(Object result) {
      Drawable resource = (Drawable)result;
      ShapeViewHolder holder = this.owner;
      holder.loadingView.setVisibility(View.GONE);
   }
}
