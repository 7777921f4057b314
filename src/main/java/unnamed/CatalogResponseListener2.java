package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Fills the swipe fragment's three lists from a content response and switches between the content
 * and the empty view.
 */
public final class CatalogResponseListener2 implements Response.Listener<ContentResponse> {

    public final BaseSwipeFragment listener;

    public CatalogResponseListener2(BaseSwipeFragment listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(ContentResponse response) {
        BaseSwipeFragment sideMenuFragment = listener;
        // The spinners stop even when the host is gone and the response is ignored.
        if (sideMenuFragment.progressView != null) {
            sideMenuFragment.progressView.setVisibility(View.GONE);
        }
        if (sideMenuFragment.swipeRefreshLayout != null) {
            sideMenuFragment.swipeRefreshLayout.setRefreshing(false);
        }
        boolean hasContext = AppUtils.isActivityValid(sideMenuFragment.activity);
        if (hasContext && sideMenuFragment.isAdded()) {
            if (response.getData() != null) {

                if (response.getData().getItemList() != null &&
                        response.getData().getItemList().size() != 0) {

                    // The lists are cleared only when a non-empty item list arrives. A null or
                    // empty response keeps the previous items.
                    sideMenuFragment.featuredItems.clear();
                    sideMenuFragment.secondaryItems.clear();
                    sideMenuFragment.remainingItems.clear();
                    // First 5 items go to the banner, the next 5 to the second list, the rest to the third
                    for (int i = 0; i < response.getData().getItemList().size(); i++) {

                        // Example: 12 items give indexes 0 to 4 for the banner, 5 to 9 for the
                        // secondary list and 10 to 11 for the rest.
                        if (i < 5) {
                            sideMenuFragment.featuredItems.add(
                                    response.getData().getItemList().get(i));
                        } else if (i >= 5 &&
                                i < 10) {
                            sideMenuFragment.secondaryItems.add(
                                    response.getData().getItemList().get(i));
                        } else {
                            sideMenuFragment.remainingItems.add(
                                    response.getData().getItemList().get(i));
                        }
                    }

                    if (sideMenuFragment.bannerPager != null) {
                        if (sideMenuFragment.featuredItems.size() > 0) {
                            sideMenuFragment.bannerPager.setVisibility(View.VISIBLE);
                            Activity activity = sideMenuFragment.activity;
                            ArrayList items = sideMenuFragment.featuredItems;
                            ImageLoader2 imageLoader2 = new ImageLoader2(activity);
                            // A new banner adapter is built on each response, while the other two
                            // adapters are only notified.
                            sideMenuFragment.bannerAdapter = new PromoPagerAdapter(1, imageLoader2, activity, items);
                            sideMenuFragment.bannerPager.setAdapter(sideMenuFragment.bannerAdapter);
                            sideMenuFragment.startBannerSlider();

                        } else {
                            sideMenuFragment.bannerPager.setVisibility(View.GONE);
                            DebugLog.log();
                        }
                    }


                    if (sideMenuFragment.secondaryAdapter != null) {
                        sideMenuFragment.secondaryAdapter.notifyDataSetChanged();
                    }
                    if (sideMenuFragment.remainingAdapter != null) {
                        sideMenuFragment.remainingAdapter.notifyDataSetChanged();
                    }

                }
            }

            // The empty view is shown only when both the featured and the secondary list are
            // empty; the remaining items do not count.
            if (!(sideMenuFragment.featuredItems.size() != 0 ||
                    sideMenuFragment.secondaryItems.size() != 0)) {

                if (sideMenuFragment.secondaryItems == null ||
                        sideMenuFragment.secondaryItems.size() == 0) {
                    sideMenuFragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    sideMenuFragment.emptyView.setVisibility(View.GONE);
                }

            } else {
                BaseSwipeFragment.showContent(sideMenuFragment);

            }

        }
    }
}
