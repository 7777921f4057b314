/*
 * Volley success listener that fills a BaseSwipeFragment with ads from an AdsResponse. It first
 * stops the loading view and the refresh spinner. Then, only while the activity is available and
 * the fragment is attached, it splits a non-empty result into top, middle and other ad lists. It
 * shows the top ads in an auto-sliding pager, refreshes the other two adapters, and chooses
 * between the empty view and the content.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ResponseHandler implements Response.Listener {
    public final BaseSwipeFragment fragment;

    public ResponseHandler(BaseSwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        AdsResponse response = (AdsResponse) obj;
        BaseSwipeFragment fragment = this.fragment;
        View view = fragment.loadingView;
        if (view != null) {
            // 8 is View.GONE. The indicators are stopped before the attachment check, so they stop
            // even if the fragment has gone.
            view.setVisibility(8);
        }
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (AppUtils.isActivityAvailable(fragment.activity) && fragment.isAdded()) {
            // A missing or empty result leaves the earlier lists untouched and goes straight to
            // the empty-or-content check.
            if (!(response.getData() == null || response.getData().getResult() == null || response.getData().getResult().size() == 0)) {
                fragment.topAds.clear();
                fragment.middleAds.clear();
                fragment.otherAds.clear();
                // Results are split by index: 0 to 4 go to top, 5 to 9 to middle, and 10 onward to
                // other. For example, 12 ads give 5, 5 and 2.
                for (int i = 0; i < response.getData().getResult().size(); i++) {
                    if (i < 5) {
                        fragment.topAds.add((AdsAdvertise) response.getData().getResult().get(i));
                    } else if (i >= 5 && i < 10) {
                        fragment.middleAds.add((AdsAdvertise) response.getData().getResult().get(i));
                    } else {
                        fragment.otherAds.add((AdsAdvertise) response.getData().getResult().get(i));
                    }
                }
                if (fragment.adPager != null) {
                    if (fragment.topAds.size() > 0) {
                        // 0 is View.VISIBLE. Each response builds a new pager adapter over the top
                        // ads and then restarts auto-slide.
                        fragment.adPager.setVisibility(0);
                        Activity activity = fragment.activity;
                        ArrayList<AdsAdvertise> arrayList = fragment.topAds;
                        ImageLoader2 imageLoader = new ImageLoader2(activity);
                        fragment.pagerAdapter = new PromoPagerAdapter(1, imageLoader, activity, arrayList);
                        fragment.adPager.setAdapter(fragment.pagerAdapter);
                        fragment.startAutoSlide();
                    } else {
                        // With no top ads the pager is hidden, while the middle and other adapters
                        // are still refreshed.
                        fragment.adPager.setVisibility(8);
                        DebugLog.log();
                    }
                }
                androidx.recyclerview.widget.RecyclerView.Adapter middleAdapter = fragment.middleAdapter;
                if (middleAdapter != null) {
                    middleAdapter.notifyDataSetChanged();
                }
                androidx.recyclerview.widget.RecyclerView.Adapter otherAdapter = fragment.otherAdapter;
                if (otherAdapter != null) {
                    otherAdapter.notifyDataSetChanged();
                }
            }
            // Only the top and middle lists decide this check: when both are empty, the empty view
            // is shown even if other ads exist.
            if (fragment.topAds.size() == 0 && fragment.middleAds.size() == 0) {
                ArrayList<AdsAdvertise> arrayList2 = fragment.middleAds;
                if (arrayList2 == null || arrayList2.size() == 0) {
                    fragment.emptyView.setVisibility(0);
                    return;
                } else {
                    fragment.emptyView.setVisibility(8);
                    return;
                }
            } else {
                BaseSwipeFragment.showContent(fragment);
            }
        }
    }
}
