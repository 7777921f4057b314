/*
 * Builds its view tree in code: a swipe-refresh scroll holding a 200 dp banner pager, a horizontal
 * row and a vertical list, with an error text and a centred spinner layered over it in a
 * FrameLayout. Once the view exists it posts one ads request, and each pull to refresh posts
 * another. The static showContent and handleLoadFailure switch between the lists and the error
 * text. startAutoSlide starts a five-second paging loop on the main thread, and onDestroyView
 * stops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * In-house "more apps" list: the server's ads (getLinkWithLastSyncTime, answered by
 * ResponseHandler) as a paged banner of the first five, a row of the next five and a list of the
 * rest; pull to refresh loads them again, a tap opens the app's link (RefreshListener).
 */
public class BaseSwipeFragment extends BaseFragment4 {
    /**
     * Set from baseActivity in onAttach; loadAds uses it for its liveness check and as the request
     * queue's context.
     */
    public Activity activity;
    public View rootView;
    /**
     * These views are null until onCreateView assigns them, which is why showContent and
     * handleLoadFailure test emptyView and contentView first.
     */
    public View loadingView;
    public View emptyView;
    public View contentView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ViewPager adPager;
    public PagerAdapter pagerAdapter;
    public RecyclerView.Adapter middleAdapter;
    public RecyclerView.Adapter otherAdapter;
    /**
     * topAds is read by handleLoadFailure; middleAds and otherAds are handed to the two card
     * adapters in onCreateView.
     */
    public final ArrayList<AdsAdvertise> topAds = new ArrayList<>();
    public final ArrayList<AdsAdvertise> middleAds = new ArrayList<>();
    public final ArrayList<AdsAdvertise> otherAds = new ArrayList<>();
    /**
     * Bound to the main looper, so the slider moves the pager on the UI thread.
     */
    public final Handler sliderHandler = new Handler(Looper.getMainLooper());
    /** Pages the banner every five seconds while the view exists. */
    public final Runnable slider = new Runnable() {
        @Override
        public void run() {
            // When the pager or adapter is missing or empty, the loop stops re-posting itself and
            // only startAutoSlide restarts it.
            if (adPager != null && pagerAdapter != null && pagerAdapter.getCount() > 0) {
                // Wraps to the first page after the last: with 5 pages, page 4 goes to (4+1)%5 =
                // 0.
                adPager.setCurrentItem((adPager.getCurrentItem() + 1) % pagerAdapter.getCount(), true);
                sliderHandler.postDelayed(this, 5000L);
            }
        }
    };

    /** The ads arrived: the lists replace the empty view. */
    public static void showContent(BaseSwipeFragment fragment) {
        if (fragment.emptyView != null && fragment.contentView != null) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.contentView.setVisibility(View.VISIBLE);
        }
    }

    /** The request failed: with nothing shown yet, the empty view says so. */
    public static void handleLoadFailure(BaseSwipeFragment fragment) {
        // Only the top and middle lists are checked; if either holds ads, the error text stays
        // hidden.
        if (fragment.emptyView != null && fragment.topAds.isEmpty() && fragment.middleAds.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach sets baseActivity, so it has to run before this copy.
        this.activity = this.baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Converts dp to pixels: at density 3.0 the 200 dp banner is 600 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        NestedScrollView scroll = new NestedScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        adPager = new ViewPager(context);
        adPager.setVisibility(View.GONE);
        content.addView(adPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        RecyclerView middleList = new RecyclerView(context);
        middleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        content.addView(middleList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView otherList = new RecyclerView(context);
        otherList.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the outer NestedScrollView scrolls this list together with
        // the rest of the page.
        otherList.setNestedScrollingEnabled(false);
        content.addView(otherList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.addView(content);
        swipeRefreshLayout.addView(scroll);
        root.addView(swipeRefreshLayout);
        TextView empty = new TextView(context);
        empty.setGravity(Gravity.CENTER);
        // The app name is formatted into the err_error_list string.
        empty.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        empty.setVisibility(View.GONE);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, so the spinner draws above the lists and the error text.
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // One image loader on the application context is shared by both card adapters.
        ImageLoader2 imageLoader = new ImageLoader2(context.getApplicationContext());
        AdsCardAdapter middle = new AdsCardAdapter(imageLoader, middleAds, 0);
        middle.listener = new RefreshListener(this, 0);
        middleList.setAdapter(middle);
        AdsCardAdapter other = new AdsCardAdapter(imageLoader, otherAds, 1);
        other.listener = new RefreshListener(this, 0);
        otherList.setAdapter(other);
        middleAdapter = middle;
        otherAdapter = other;
        rootView = root;
        // contentView is the whole swipe-refresh layout, so showContent reveals the banner, row
        // and list together.
        contentView = swipeRefreshLayout;
        emptyView = empty;
        loadingView = progress;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each pull calls loadAds again; the first load follows immediately.
        swipeRefreshLayout.setOnRefreshListener(this::loadAds);
        loadAds();
    }

    /** Asks the ads server for every ad of this app (last sync time "0"). */
    public final void loadAds() {
        // Skipped once the activity is gone or the fragment is detached, so a late pull posts no
        // request.
        if (!ShareUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        JsonObject body = new JsonObject();
        // app_id comes from stored preferences and is 0 when none was saved.
        body.addProperty("app_id", PremiumManager.getInstance().preferences.getInt("app_id", 0));
        body.add("advertise_id_list", new JsonArray());
        body.addProperty("last_sync_time", "0");
        // The platform id string resource is parsed as an int; a non-numeric value throws
        // NumberFormatException here.
        body.addProperty("platform", Integer.valueOf(getString(R.string.plateform_id)));
        GsonRequest request = new GsonRequest(PermissionHelper.ADS_API_URL + "getLinkWithLastSyncTime", body.toString(),
                AdsResponse.class, null, new ResponseHandler(this), new FragmentErrorListener3(this));
        // Caching is off, so every refresh reaches the server.
        request.setShouldCache(false);
        // Timeout ApiEndpoints.ONE_MINUTE_MILLIS with at most one retry; with multiplier 1.0,
        // Volley doubles the timeout for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, 1, 1.0f));
        ActionRouter.getInstance(activity).addRequest(request);
    }

    public final void startAutoSlide() {
        // Removing first leaves a single pending slide, so repeated calls don't speed up the
        // paging.
        sliderHandler.removeCallbacks(slider);
        sliderHandler.postDelayed(slider, 5000L);
    }

    @Override
    public void onDestroyView() {
        // Stops the slider before the views go, so it doesn't keep paging a pager that has left
        // the screen.
        sliderHandler.removeCallbacks(slider);
        super.onDestroyView();
    }
}
