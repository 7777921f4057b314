/*
 * Reacts to AppBarLayout scroll offsets by toggling the activity's header, footer and toolbar
 * background, and by pausing or restarting its banner auto-scroll. An offset whose magnitude
 * equals the total scroll range counts as fully collapsed, and any other offset counts as
 * expanded. The activity's isCollapsed flag stores the last state, so the work runs only when the
 * state flips, not on every offset callback.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Listener that handles AppBarLayout offset changes to trigger header/footer animations.
 */
public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {

    public final NEWBusinessCardMainActivity activity;

    public AppBarOffsetListener2(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Collapsing offsets are zero or negative, so the magnitude is compared to the range: with
        // range 200, offset -200 means collapsed and -150 does not.
        int abs = Math.abs(i);
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        if (abs == totalScrollRange) {
            // Fully collapsed
            if (!activity.isCollapsed) {
                try {
                    if (activity.headerView != null && activity.toolbar != null && activity.footerView != null) {
                        activity.headerView.setVisibility(View.VISIBLE);
                        // Premium users get a fixed gradient drawable, while others play the
                        // TransitionDrawable forward over 500 ms, which the expanded branch
                        // reverses.
                        if (PremiumManager.getInstance().isPremium()) {
                            activity.toolbar.setBackground(ContextCompat.getDrawable(activity, R.drawable.app_gradient_square));
                        } else if (activity.gradientTransition != null) {
                            activity.gradientTransition.startTransition(500);
                        }
                        activity.footerView.setVisibility(View.VISIBLE);
                    }

                    // Pending auto-scroll callbacks are dropped while collapsed, and this runs
                    // even when a view reference is missing.
                    if (activity.bannerHandler != null && activity.autoScroller != null) {
                        activity.bannerHandler.removeCallbacks(activity.autoScroller);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // This is set after the try block, so a view error still records the collapsed
                // state and the block is not retried on the next offset.
                activity.isCollapsed = true;
            }
        } else {
            // Not fully collapsed (expanded or partially)
            if (activity.isCollapsed) {
                if (activity.gradientTransition != null) {
                    activity.gradientTransition.reverseTransition(500);
                }
                if (activity.footerView != null) {
                    activity.footerView.setVisibility(View.GONE);
                }
                if (activity.bannerHandler != null && activity.autoScroller != null) {
                    activity.bannerHandler.removeCallbacks(activity.autoScroller);
                    // Removing first leaves a single pending auto-scroll, which restarts 5 seconds
                    // after the bar expands.
                    activity.bannerHandler.postDelayed(activity.autoScroller, 5000);
                }
                activity.isCollapsed = false;
            }
        }
    }
}
