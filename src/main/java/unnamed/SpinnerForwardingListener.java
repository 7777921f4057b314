/*
 * Popup-forwarding touch listener for a spinner that exposes the given SpinnerDropdownPopup as its
 * drop-down. When the internal popup's a() returns false, performClick passes the spinner's text
 * direction and alignment to g.l. It reports the click as handled either way.
 */
package unnamed;

import android.view.View;

public final class SpinnerForwardingListener extends PopupForwardingListener {
   public final SpinnerDropdownPopup popup;
   public final androidx.appcompat.widget.d spinner;

   public SpinnerForwardingListener(androidx.appcompat.widget.d spinner, View view, SpinnerDropdownPopup popup) {
      super(view);
      this.spinner = spinner;
      this.popup = popup;
   }

   @Override
   public final ShowablePopup getDropDownPopup() {
      return this.popup;
   }

   @Override
   public final boolean performClick() {
      androidx.appcompat.widget.d spinner = this.spinner;
      if (!spinner.getInternalPopup().a()) {
         int textDirection = spinner.getTextDirection();
         int textAlignment = spinner.getTextAlignment();
         spinner.g.l(textDirection, textAlignment);
      }

      return true;
   }
}
