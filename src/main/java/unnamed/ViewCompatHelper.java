package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/** View helpers for transitions and accessibility: alpha/frame access and state-change notices. */
public final class ViewCompatHelper {
    public static final AppConfig2 impl = new AppConfig2(14);

    /** Sets the view's frame directly, without a layout pass. */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // setLeftTopRightBottom is public only from API 29. Older levels go through impl.
        if (Build.VERSION.SDK_INT >= 29) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        } else {
            impl.setFrameCompat(view, left, top, right, bottom);
        }
    }

    /**
     * Tells accessibility services that the view changed: a live region sends its own event,
     * any other view asks its parent to report the subtree change.
     */
    public static void notifyAccessibilityStateChanged(int changeType, View view) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // No service, or accessibility turned off: nothing is sent.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // A live region announces its own change. Other views leave the report to their parent.
        if (view.getAccessibilityLiveRegion() != View.ACCESSIBILITY_LIVE_REGION_NONE) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            // changeType is passed through as the event's content-change flags.
            event.setContentChangeTypes(changeType);
            view.sendAccessibilityEventUnchecked(event);
        } else if (view.getParent() != null) {
            try {
                view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
            } catch (AbstractMethodError e) {
                // A parent built against an older platform lacks the method.
            }
        }
    }
}
