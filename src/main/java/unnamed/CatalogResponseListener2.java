/*
 * Handles a successful ads response for a BaseSwipeFragment. It hides the loading and refresh
 * indicators, then splits the returned items across three lists held on the fragment. It gives the
 * first list a new pager adapter and notifies the adapters for the other two. Last, it shows
 * either the empty view or the content. Every view and list it touches belongs to the fragment, so
 * the listener keeps no state of its own beyond that reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CatalogResponseListener2 implements Response.Listener<AdsResponse> {

    public final BaseSwipeFragment listener;

    public CatalogResponseListener2(BaseSwipeFragment listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(AdsResponse response) {
        BaseSwipeFragment sideMenuFragment = listener;
        // The indicators are cleared before the validity check, so they stop even when the
        // activity is no longer usable.
        if (sideMenuFragment.loadingView != null) {
            sideMenuFragment.loadingView.setVisibility(View.GONE);
        }
        if (sideMenuFragment.swipeRefreshLayout != null) {
            sideMenuFragment.swipeRefreshLayout.setRefreshing(false);
        }
        boolean hasContext = AppUtils.isActivityValid(sideMenuFragment.activity);
        // Nothing else on the fragment is touched unless its activity is valid and the fragment is
        // still added.
        if (hasContext && sideMenuFragment.isAdded()) {
            if (response.getData() != null) {

                // A null or empty result leaves the three lists as an earlier response left them,
                // and the empty-or-content choice below is then made from those lists.
                if (response.getData().getResult() != null &&
                        response.getData().getResult().size() != 0) {

                    // The lists are cleared first, so a reload replaces the old items instead of
                    // appending to them.
                    sideMenuFragment.topAds.clear();
                    sideMenuFragment.middleAds.clear();
                    sideMenuFragment.otherAds.clear();
                    // First 5 items go to the banner, the next 5 to the second list, the rest to the third
                    for (int i = 0; i < response.getData().getResult().size(); i++) {

                        // Example: with 12 items, indexes 0 to 4 go to topAds, 5 to 9 go to
                        // middleAds, and 10 and 11 go to otherAds.
                        if (i < 5) {
                            sideMenuFragment.topAds.add(
                                    response.getData().getResult().get(i));
                        } else if (i >= 5 &&
                                i < 10) {
                            sideMenuFragment.middleAds.add(
                                    response.getData().getResult().get(i));
                        } else {
                            sideMenuFragment.otherAds.add(
                                    response.getData().getResult().get(i));
                        }
                    }

                    if (sideMenuFragment.adPager != null) {
                        if (sideMenuFragment.topAds.size() > 0) {
                            sideMenuFragment.adPager.setVisibility(View.VISIBLE);
                            Activity activity = sideMenuFragment.activity;
                            ArrayList items = sideMenuFragment.topAds;
                            ImageLoader2 imageLoader2 = new ImageLoader2(activity);
                            // A new pager adapter is built over topAds on every response, and auto
                            // slide starts only after the adapter is set.
                            sideMenuFragment.pagerAdapter = new PromoPagerAdapter(1, imageLoader2, activity, items);
                            sideMenuFragment.adPager.setAdapter(sideMenuFragment.pagerAdapter);
                            sideMenuFragment.startAutoSlide();

                        } else {
                            sideMenuFragment.adPager.setVisibility(View.GONE);
                            DebugLog.log();
                        }
                    }


                    if (sideMenuFragment.middleAdapter != null) {
                        sideMenuFragment.middleAdapter.notifyDataSetChanged();
                    }
                    if (sideMenuFragment.otherAdapter != null) {
                        sideMenuFragment.otherAdapter.notifyDataSetChanged();
                    }

                }
            }

            // Content counts as present when topAds or middleAds has items, so items in otherAds
            // alone still lead to the empty view.
            if (!(sideMenuFragment.topAds.size() != 0 ||
                    sideMenuFragment.middleAds.size() != 0)) {

                if (sideMenuFragment.middleAds == null ||
                        sideMenuFragment.middleAds.size() == 0) {
                    sideMenuFragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    sideMenuFragment.emptyView.setVisibility(View.GONE);
                }

            } else {
                // showContent is static on BaseSwipeFragment and is given the fragment explicitly.
                BaseSwipeFragment.showContent(sideMenuFragment);

            }

        }
    }
}
