/*
 * Holds one action view as a child of a frame layout; the view must implement
 * CollapsibleActionView or the constructor throws ClassCastException.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewContainer extends FrameLayout implements CollapsibleViewHolder {
   public final CollapsibleActionView actionView;
   public ActionViewContainer(View actionView) {
      super(actionView.getContext());
      this.actionView = (CollapsibleActionView)actionView;
      this.addView(actionView);
   }
}
