package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

/**
 * Helper for accessing features in {@link PopupWindow}.
 */
public abstract class PopupWindowHelper {

  /**
   * Sets the bounds used to calculate the transition epicenter for the popup window.
   *
   * @param epicenterBounds The epicenter bounds to use.
   */
  public static void setEpicenterBoundsCompat(
          final PopupWindow window, final Rect epicenterBounds) {
    // Calls the platform method directly, which exists only from API level 23.
    window.setEpicenterBounds(epicenterBounds);
  }

  /**
   * Sets whether the popup window should be clipped to the screen.
   *
   * @param callerSetsClipState A {@code boolean} indicating whether the popup window should be
   *     clipped to the screen.
   */
  public static void setClippedToScreenCompat(
          final PopupWindow window, final boolean callerSetsClipState) {
    // PopupWindow.setIsClippedToScreen exists only from API level 29, so callers must check the
    // SDK level first.
    window.setIsClippedToScreen(callerSetsClipState);
  }
}
