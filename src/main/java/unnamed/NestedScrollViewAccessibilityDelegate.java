/*
 * Accessibility delegate that presents a NestedScrollView as a platform ScrollView, reports its
 * scroll position and range, and performs page-sized vertical scroll actions. Every method casts
 * the host to NestedScrollView, so it must be attached only to one. scrollRange computes the range
 * from the first child's height and margins, and getViewportHeight supplies the page size.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        final NestedScrollView nsvHost = (NestedScrollView) host;
        // Reporting the platform ScrollView class name lets accessibility services treat the view
        // as a standard scroll container.
        event.setClassName(ScrollView.class.getName());
        // Scrollable only when the content is taller than the padded viewport; a view with no
        // child is never scrollable.
        final boolean scrollable = scrollRange(nsvHost) > 0;
        event.setScrollable(scrollable);
        event.setScrollX(nsvHost.getScrollX());
        event.setScrollY(nsvHost.getScrollY());
        event.setMaxScrollX(nsvHost.getScrollX());
        event.setMaxScrollY(scrollRange(nsvHost));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        final NestedScrollView nsvHost = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());

        // A disabled view keeps its class name but exposes no scroll actions.
        if (!nsvHost.isEnabled()) {
            return;
        }

        final int scrollRange = scrollRange(nsvHost);
        if (scrollRange > 0) {
            info.setScrollable(true);
            // Backward and up are offered only below the top, and forward and down only above the
            // end. With a range of 500, scrollY 0 offers forward and down, 500 offers backward and
            // up, and 200 offers all four.
            if (nsvHost.getScrollY() > 0) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP);
            }
            if (nsvHost.getScrollY() < scrollRange) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN);
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(
          final View host, final int action, final Bundle arguments) {
        // Actions the base delegate handles are reported as done, without scrolling.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }
        final NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }
        final int viewportHeight = getViewportHeight(nsvHost);
        switch (action) {
            case android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown: {
                // One page is the viewport minus the vertical padding, capped at the range. For
                // example, scrollY 100, viewport 800 and padding 20 and 20 give 860; with a range
                // of 500 this caps to 500, so dy is 400.
                final int targetScrollY =
                      Math.min(
                            nsvHost.getScrollY() + viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop(),
                            scrollRange(nsvHost));
                // Returns false when already at the limit, so the caller knows nothing moved.
                if (targetScrollY != nsvHost.getScrollY()) {
                    // dx brings the horizontal scroll back to 0 while moving vertically.
                    final int dx = 0 - nsvHost.getScrollX();
                    final int dy = targetScrollY - nsvHost.getScrollY();
                    nsvHost.smoothScrollBy(dx, dy);
                    return true;
                }
                return false;
            }
            case android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp: {
                // Mirrors the forward case but is floored at 0: scrollY 300 with a 760 px page
                // gives max(-460, 0) = 0.
                final int targetScrollY =
                      Math.max(
                            nsvHost.getScrollY() - (viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop()),
                            0);
                if (targetScrollY != nsvHost.getScrollY()) {
                    final int dx = 0 - nsvHost.getScrollX();
                    final int dy = targetScrollY - nsvHost.getScrollY();
                    nsvHost.smoothScrollBy(dx, dy);
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    private int getViewportHeight(final NestedScrollView nsvHost) {
        // Prefer the visible height when the view is not transformed.
        final Rect rect = new Rect();
        // Under any transform the global visible rect no longer matches the layout height. A view
        // with no visible part gets false. Both cases fall back to getHeight().
        if (nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(rect)) {
            return rect.height();
        }
        return nsvHost.getHeight();
    }

    /**
     * How far the content can scroll: the child's height minus the viewport's, never below 0
     * (NestedScrollView keeps its own getScrollRange package-private).
     */
    private static int scrollRange(NestedScrollView host) {
        // An empty scroll view has nothing to scroll.
        if (host.getChildCount() == 0) {
            return 0;
        }
        View child = host.getChildAt(0);
        // The cast requires the child's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        int parentSpace = host.getHeight() - host.getPaddingTop() - host.getPaddingBottom();
        // For a child of 1200 with no margins in an 800 host padded 20 and 20: 1200 - 760 = 440. A
        // child shorter than the space gives 0.
        return Math.max(0, childSize - parentSpace);
    }
}
