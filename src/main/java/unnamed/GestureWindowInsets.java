/*
 * Adds the gesture and tappable-element insets of the platform WindowInsets to CutoutWindowInsets.
 * Each of the three getters converts the platform value to Insets on its first call and caches it
 * in its field, so later calls return the same object. A null field means the value has not been
 * computed yet.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.WindowInsets;

public class GestureWindowInsets extends CutoutWindowInsets {
   public Insets mandatoryGestureInsets = null;
   public Insets systemGestureInsets = null;
   public Insets tappableInsets = null;

   public GestureWindowInsets(WindowInsetsCompat insetsCompat, WindowInsets insets) {
      super(insetsCompat, insets);
   }

   @Override
   public Insets getMandatorySystemGestureInsets() {
      if (this.mandatoryGestureInsets == null) {
         this.mandatoryGestureInsets = Insets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
      }

      return this.mandatoryGestureInsets;
   }

   @Override
   public Insets getSystemGestureInsets() {
      if (this.systemGestureInsets == null) {
         this.systemGestureInsets = Insets.toCompatInsets(this.platformInsets.getSystemGestureInsets());
      }

      return this.systemGestureInsets;
   }

   @Override
   public Insets getTappableElementInsets() {
      if (this.tappableInsets == null) {
         this.tappableInsets = Insets.toCompatInsets(this.platformInsets.getTappableElementInsets());
      }

      return this.tappableInsets;
   }

   @Override
   public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
      // Insetting is done by the platform object, and the result is wrapped in a new
      // WindowInsetsCompat with a null view. The insets cached on this object are not carried
      // over.
      return WindowInsetsCompat.toWindowInsetsCompat(null, this.platformInsets.inset(left, top, right, bottom));
   }

   /**
    * Empty override: stable insets passed in are ignored here.
    */
   @Override
   public void setStableInsets(Insets insets) {
   }
}
