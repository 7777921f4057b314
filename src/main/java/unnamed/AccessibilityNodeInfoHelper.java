package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

/** Helper for accessing features in {@link AccessibilityNodeInfo}. */
public abstract class AccessibilityNodeInfoHelper {

  /** Sets the container title of the node. */
  public static void setContainerTitle(AccessibilityNodeInfo obj, CharSequence title) {
    // Every method in this class calls platform members added in API level 34, so callers must
    // check the SDK level before calling any of them.
    obj.setContainerTitle(title);
  }

  /** Gets the container title of the node. */
  public static CharSequence getContainerTitle(AccessibilityNodeInfo obj) {
    return obj.getContainerTitle();
  }

  /** Returns the scroll in direction action. */
  public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
  }

  /**
   * Sets the minimum duration between content changes.
   *
   * @param duration The minimum duration, in milliseconds.
   */
  public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo obj, long duration) {
    // The long is read as milliseconds, e.g. 250 gives a 250 ms Duration.
    obj.setMinDurationBetweenContentChanges(Duration.ofMillis(duration));
  }

  /** Gets the minimum duration between content changes, in milliseconds. */
  public static long getMinDurationMillis(AccessibilityNodeInfo obj) {
    // toMillis drops sub-millisecond parts, e.g. 1.5 ms returns 1. It throws ArithmeticException
    // if the value overflows a long.
    return obj.getMinDurationBetweenContentChanges().toMillis();
  }

  /** Sets whether the node may be queried from the app process. */
  public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo obj, View source, boolean enabled) {
    // The source view and the flag are passed through unchanged.
    obj.setQueryFromAppProcessEnabled(source, enabled);
  }

  /**
   * Sets the bounds of the node in window coordinates.
   *
   * @param bounds The bounds of the node in pixels.
   * @see #fillBoundsInWindow
   */
  public static void setBoundsInWindow(AccessibilityNodeInfo obj, Rect bounds) {
    obj.setBoundsInWindow(bounds);
  }

  /**
   * Gets the bounds of the node in window coordinates.
   *
   * @param outBounds The output node bounds.
   * @see #setBoundsInWindow
   */
  public static void fillBoundsInWindow(AccessibilityNodeInfo obj, Rect outBounds) {
    // Writes into the caller's Rect instead of returning a new one, so outBounds must not be null.
    obj.getBoundsInWindow(outBounds);
  }

  /** Sets whether the node requests initial accessibility focus. */
  public static void setRequestInitialAccessibilityFocus(
          AccessibilityNodeInfo obj, boolean enabled) {
    obj.setRequestInitialAccessibilityFocus(enabled);
  }

  /** Gets whether the node requests initial accessibility focus. */
  public static boolean hasInitialAccessibilityFocus(AccessibilityNodeInfo obj) {
    return obj.hasRequestInitialAccessibilityFocus();
  }

  /** Gets whether the node's accessibility data is sensitive. */
  public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo obj) {
    return obj.isAccessibilityDataSensitive();
  }

  /** Sets whether the node's accessibility data is sensitive. */
  public static void setAccessibilityDataSensitive(AccessibilityNodeInfo obj, boolean enabled) {
    obj.setAccessibilityDataSensitive(enabled);
  }
}
