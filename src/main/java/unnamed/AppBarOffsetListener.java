/*
 * Toggles the business card screen's toolbar styling as the app bar scrolls between fully
 * collapsed and not fully collapsed. The listener holds no state of its own and reads and writes
 * fields on the activity it was built with. Its isToolbarCollapsed flag makes each branch run once
 * per change of state, not on every offset callback. On collapse it shows the collapsed title,
 * styles the toolbar background and cancels the pending toast runnable. On expand it reverses the
 * background transition and reschedules that runnable five seconds out.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BusinessCardMainActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Activity whose views, handler, runnable and isToolbarCollapsed flag this listener reads and
     * updates; set once in the constructor.
     */
    public final BusinessCardMainActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative while scrolling up, so its absolute value is compared
        // with the positive scroll range.
        int abs = Math.abs(verticalOffset);
        BusinessCardMainActivity businessCardMainActivity = this.activity;
        // Fully collapsed only when the offset reaches the whole range; with a range of 300, an
        // offset of -300 gives 300 and enters here, while -150 falls through to the expanded
        // branch.
        if (abs == appBarLayout.getTotalScrollRange()) {
            // Runs the collapse work only on the first callback after a change of state; later
            // callbacks at full collapse return at once.
            if (!businessCardMainActivity.isToolbarCollapsed) {
                try {
                    View view = businessCardMainActivity.collapsedTitleView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    // Premium users get a fixed gradient background, while others get the 500 ms
                    // cross-fade of the shared TransitionDrawable.
                    if (PremiumManager.getInstance().isPremium()) {
                        View view2 = businessCardMainActivity.toolbarBackgroundView;
                        if (view2 != null) {
                            view2.setBackground(ContextCompat.getDrawable(businessCardMainActivity, R.drawable.app_gradient_square));
                        }
                    } else {
                        TransitionDrawable TransitionDrawable = businessCardMainActivity.toolbarTransition;
                        if (TransitionDrawable != null) {
                            TransitionDrawable.startTransition(500);
                        }
                    }
                    // Cancels the delayed toast while the bar stays collapsed, so it cannot fire
                    // during that time.
                    Handler handler = businessCardMainActivity.handler;
                    if (handler != null) {
                        TaskRunner showToastRunnable = businessCardMainActivity.showToastRunnable;
                        if (showToastRunnable != null) {
                            handler.removeCallbacks(showToastRunnable);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Set outside the try, so the state still flips when a step above throws.
                businessCardMainActivity.isToolbarCollapsed = true;
                return;
            }
            return;
        }
        // Any offset short of full collapse counts as expanded, but the work runs once, and only
        // if the last recorded state was collapsed.
        if (businessCardMainActivity.isToolbarCollapsed) {
            // A failed reverse transition skips rescheduling the runnable
            try {
                TransitionDrawable TransitionDrawable2 = businessCardMainActivity.toolbarTransition;
                if (TransitionDrawable2 != null) {
                    TransitionDrawable2.reverseTransition(500);
                }
                Handler handler2 = businessCardMainActivity.handler;
                if (handler2 != null) {
                    TaskRunner showToastRunnable2 = businessCardMainActivity.showToastRunnable;
                    if (showToastRunnable2 != null) {
                        // Removing before posting keeps a single pending copy of the runnable, so
                        // repeated expansions do not queue duplicates.
                        handler2.removeCallbacks(showToastRunnable2);
                        handler2.postDelayed(businessCardMainActivity.showToastRunnable, 5000L);
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
            // Cleared even when the try block failed, so the next full collapse runs its branch
            // again.
            businessCardMainActivity.isToolbarCollapsed = false;
        }
    }

    public AppBarOffsetListener(BusinessCardMainActivity businessCardMainActivity) {
        this.activity = businessCardMainActivity;
    }
}
