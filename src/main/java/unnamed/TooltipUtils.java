package unnamed;

import android.view.View;

/**
 * Utility class for setting tooltips.
 */
public abstract class TooltipUtils {
  /**
   * Calls {@link View#setTooltipText(CharSequence)}.
   */
  public static void setTooltip(View view, CharSequence tooltip) {
    // This is a direct pass-through to the platform tooltip setter.
    view.setTooltipText(tooltip);
  }
}
