/*
 * Runnable with two jobs chosen by mode for the business card main activity. Mode 0 advances the
 * activity's banner ViewPager one page and posts itself back to the activity's handler, so it
 * loops every five seconds. Any other mode only clears the activity's isWaiting flag.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ui.activity.NEWBusinessCardMainActivity;

public final class BannerAutoScroller implements Runnable {
    public final int mode;
    public final NEWBusinessCardMainActivity activity;

    public BannerAutoScroller(NEWBusinessCardMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                NEWBusinessCardMainActivity owner = this.activity;
                ViewPager pager = owner.bannerPager;
                // A missing pager, adapter or handler ends the loop, because nothing reposts the
                // task.
                if (pager == null || pager.getAdapter() == null || owner.bannerHandler == null) {
                    return;
                }
                // Wraps after the last page: with 3 pages and current item 2, this tick sets
                // position 3. The next tick sees 3 >= 3 and resets to 0.
                if (owner.bannerPosition >= owner.bannerPager.getAdapter().getCount()) {
                    owner.bannerPosition = 0;
                } else {
                    // Counts from the pager's current item rather than the stored position, so a
                    // page the user swiped to is respected.
                    owner.bannerPosition = owner.bannerPager.getCurrentItem() + 1;
                }
                owner.bannerPager.setCurrentItem(owner.bannerPosition, true);
                // reschedules itself to keep the banner moving
                owner.bannerHandler.postDelayed(this, 5000L);
                return;
            }
            default:
                // Non-zero modes never touch the banner or reschedule.
                this.activity.isWaiting = false;
                return;
        }
    }
}
