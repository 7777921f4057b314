/*
 * Shows a searchable grid of stock videos with a horizontal tag strip, loads pages of results from
 * a remote search endpoint, and limits free-text searches by non-premium users to a daily
 * free-search quota. onViewCreated builds the adapters, sharing the stockItems list with
 * StockAdapter, and then calls reloadResults, which picks a mode and calls fetchVideos;
 * fetchVideos falls back to guestLogin when no session token exists. Search text flows from the
 * edit box through onSearchSubmitted and applySearch into AppSettings.searchQuery, which
 * fetchVideos reads for every page. onAdClosed and notLoadedYetGoAhead both lead to openPreview,
 * and a result coming back from the preview either finishes the host activity or starts a new
 * search. onDestroyView drops view references and adapter callbacks, while onDestroy and onDetach
 * both call releaseResources.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

/**
 * A fragment representing a list of Items.
 */
public class StockVideoListFragment extends Fragment implements ProgressDialogHost, View.OnClickListener, TextView.OnEditorActionListener, LoadMoreListener2, InterstitialAdListener {
    /**
     * Read once from AppSettings when the class is initialised; onActivityResult does not check
     * the request code, so every result that reaches this fragment is handled the same way.
     */
    public static final int PREVIEW_REQUEST_CODE = AppSettings.getInstance().requestCode;
    /**
     * Backing list for the video grid: onViewCreated hands this same instance to
     * StockAdapter.items, so every add, remove or clear here must be followed by a matching notify
     * call on stockAdapter. An item whose user id is -11 is the placeholder row that
     * removeProgressItem looks for.
     */
    public final ArrayList stockItems = new ArrayList<>();
    /**
     * Tag strings loaded from a string array resource in onViewCreated and shown by tagAdapter;
     * releaseResources clears it.
     */
    public final ArrayList stockTags = new ArrayList<>();
    /**
     * Host activity, set in onAttach and set to null by releaseResources, so later code guards it
     * with ActivityChecks.isValid.
     */
    public Activity activity;
    public RecyclerView stockImageList;
    public RecyclerView stockTagList;
    public EditText searchEditText;
    public TextView goButton;
    public boolean isReady;
    /**
     * Query submitted most recently; onSearchSubmitted compares it with previousQuery, ignoring
     * case and surrounding spaces, to decide whether a reload is needed.
     */
    public String currentQuery = "";
    public String previousQuery = "";
    public TextView upgradeButton;
    public TextView moreButton;
    public ImageView infoButton;
    public ImageView bottomTopButton;
    /**
     * Built in onViewCreated around stockItems and set to null in onDestroyView.
     */
    public StockAdapter stockAdapter;
    public TagAdapter tagAdapter;
    public RecyclerView gridList;
    public FrameLayout bannerAdLayout;

    //moreapp
    public ImageView moreAppButton;
    private YoYo.YoYoString moreAppPulse;
    public InHouseAdsCallback inHouseAdsCallback;

    /**
     * Query restored from AppSettings when the view is created and put back into the search box.
     */
    public String savedQuery = "";
    public RelativeLayout emptyLayout;
    /**
     * Cleared by reloadResults; set to true in handleFetchFailure only when rows are added.
     */
    public boolean hasMore = false;
    public ProgressBar errorProgress;
    public LinearLayout anchorLayout;
    /**
     * 1 selects the portrait preview activity and allows the banner ad; any other value selects
     * the landscape preview and hides the banner. onCreateView replaces it with the value from
     * AppSettings.
     */
    public int orientation = 1;

    //error
    public RelativeLayout errorLayout;

    /**
     * Set by reloadResults: false when the query is empty or the user is premium, true on the
     * quota-checked paths.
     */
    public boolean isTagMode = true;
    /**
     * Created in onCreate together with pendingTask; releaseResources removes pendingTask from it
     * and sets both to null.
     */
    public Handler handler;
    public ListUpdateTask pendingTask;
    /**
     * Item serialised into the bundle that openPreview sends to the preview screen.
     */
    public StockItem selectedStockItem;
    public ImageView backButton;

    /**
     * Shows a snackbar with the given text on the video list, but only when the list, a valid
     * activity, the anchor layout and non-empty text are all present; otherwise it only logs.
     * Duration 0 is Snackbar.LENGTH_LONG, the background and text colours come from resources, and
     * anchoring to anchorLayout places the bar above that layout. Any exception raised while
     * building it is printed, not thrown.
     */
    public static void showSnackbar(StockVideoListFragment stockVideoListFragment, String str) {
        if (stockVideoListFragment.stockImageList != null && ActivityChecks.isValid(stockVideoListFragment.activity)) {
            Activity activity = stockVideoListFragment.activity;
            RecyclerView recyclerView = stockVideoListFragment.stockImageList;
            LinearLayout linearLayout = stockVideoListFragment.anchorLayout;
            try {
                if (!ActivityChecks.isValid(activity) || recyclerView == null || linearLayout == null || str == null || str.isEmpty()) {
                    DebugLog.log();
                } else {
                    DebugLog.log();
                    Snackbar make = Snackbar.make(recyclerView, str, 0);
                    View view = make.getView();
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.obStockVidSnackbarBgColor));
                    ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(activity, R.color.obStockVidSnackbarTextColor));
                    make.setAnchorView(linearLayout);
                    make.show();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Handles a failed fetch for the given page. showLoadMore says whether more pages may follow, and
     * in that case the load-more flag is cleared and a task appending a load-more item is posted.
     */
    public static void handleFetchFailure(StockVideoListFragment stockVideoListFragment, int page, boolean showLoadMore) {
        ArrayList stockItemList;
        // Stops the refresh spinner and drops any trailing placeholder row before the emptiness
        // check below, so only real items are counted.
        stockVideoListFragment.stopLoading();
        stockVideoListFragment.removeProgressItem();
        // On the first page with no items at all, a freshly created empty list is checked, so this
        // path ends in showEmptyOrError and the error layout replaces the empty grid. Later pages,
        // or a first page that already has rows, leave the grid as it is.
        if (page == 1) {
            ArrayList arrayList = stockVideoListFragment.stockItems;
            if (arrayList == null || arrayList.size() == 0) {
                stockItemList = new ArrayList<StockItem>();
                if (stockItemList.size() > 0) {
                    arrayList.addAll(stockItemList);
                    StockAdapter stockAdapter = stockVideoListFragment.stockAdapter;
                    if (stockAdapter != null) {
                        stockAdapter.notifyItemInserted(stockAdapter.items.size());
                    }
                    stockVideoListFragment.hasMore = true;
                } else {
                    stockVideoListFragment.showEmptyOrError();
                }
            }
        }
        if (showLoadMore) {
            if (stockVideoListFragment.stockAdapter != null) {
                // isLoadingMore is a static field on StockAdapter, so clearing it affects every
                // adapter instance, not only this fragment's.
                StockAdapter.isLoadingMore = Boolean.FALSE;
            }
            if (stockVideoListFragment.stockImageList != null && ActivityChecks.isValid(stockVideoListFragment.activity)) {
                stockVideoListFragment.stockImageList.post(new ListUpdateTask(stockVideoListFragment, 0));
            }
        }
    }

    /**
     * Shows the empty layout and hides the error layout when there are no items; when items are
     * present it hides all status views through hideErrorViews. Nothing changes if either layout
     * is already null, as after onDestroyView.
     */
    public static void showEmptyView(StockVideoListFragment stockVideoListFragment) {
        ArrayList arrayList = stockVideoListFragment.stockItems;
        if (arrayList == null || arrayList.size() == 0) {
            View view = stockVideoListFragment.emptyLayout;
            if (view != null && stockVideoListFragment.errorLayout != null) {
                view.setVisibility(View.VISIBLE);
                stockVideoListFragment.errorLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        stockVideoListFragment.hideErrorViews();
    }

    /**
     * Decides whether a non-premium user may still run a free search today. It also starts a new
     * daily window as a side effect, so any call may write preferences.
     */
    public static boolean canRequestFreeReward() {
        long storedTime = PremiumManager.getInstance().preferences.getLong("obstockvideo_reward_time", 0L);
        int checksState = ActivityChecks.state;
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        boolean isToday = DateUtils.isToday(storedTime);
        boolean z = false;
        // Stored time within today or in the future: the search is allowed only if that time is
        // not after now and the count of used rewards is below freeSearchLimit. Example: limit 3
        // and count 2 give true; count 3 gives false.
        if (isToday || storedTime >= timeInMillis) {
            return storedTime <= timeInMillis && AppSettings.getInstance().freeSearchLimit > PremiumManager.getInstance().getRewardCount();
        }
        // A new day: restart the reward window and reset the count
        PremiumManager c = PremiumManager.getInstance();
        // The default of 0L, used when nothing is stored, is never today and is before now, so the
        // very first call lands here and returns true.
        long windowStart = Calendar.getInstance().getTimeInMillis();
        c.editor.putLong("obstockvideo_reward_time", windowStart);
        c.editor.commit();
        PremiumManager c2 = PremiumManager.getInstance();
        c2.editor.putInt("obstockvideo_reward_count", 0);
        c2.editor.commit();
        z = true;
        return z;
    }

    /**
     * Tears down state when the fragment is destroyed or detached; onDestroy and onDetach both
     * call it, and each step checks for null first. Clearing stockItems and stockTags empties the
     * lists that the adapters still reference.
     */
    public final void releaseResources() {
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().cancelTimer();
        }
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Removes the queued pendingTask so it cannot run after teardown; handler and task are set
        // to null together, so this happens only once.
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }
        if (activity != null) {
            activity = null;
        }
        ArrayList items = stockItems;
        if (items != null) {
            items.clear();
        }
        ArrayList tags = stockTags;
        if (tags != null) {
            tags.clear();
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
    }

    /**
     * Shared loading dialog, created lazily by showProgressDialog, dismissed by hideProgressDialog
     * and releaseResources, and set to null only by releaseResources.
     */
    public ProgressDialog progressDialog;

    /**
     * Shows a non-cancelable dialog whose terms text is formatted with freeSearchLimit. The close
     * icon and the upgrade card each get a DialogClickListener holding the shown dialog, told
     * apart by 0 and 1.
     */
    public final void showUpgradeDialog() {
        DebugLog.log();
        if (ActivityChecks.isValid(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.obStockVidCustomAlertDialogStyle);
            builder.setCancelable(false);
            View inflate = getLayoutInflater().inflate(R.layout.ob_stock_vid_layout_upgrade_dialog, null);
            builder.setView(inflate);
            ImageView imageView = inflate.findViewById(R.id.btnClose);
            TextView textView = inflate.findViewById(R.id.txtTerms);
            CardView cardView = inflate.findViewById(R.id.btnUpgradeNow);
            AlertDialog show = builder.show();
            textView.setText(String.format(getString(R.string.obstockvideo_unlimited_warn_txt), AppSettings.getInstance().freeSearchLimit));
            imageView.setOnClickListener(new DialogClickListener(show, 0));
            cardView.setOnClickListener(new DialogClickListener(show, 1));
        }
    }

    /**
     * Requests a guest session; fetchVideos calls this when AppSettings has no session token. The
     * page and refresh flag are handed to LoginSuccessListener together with this fragment. A
     * non-empty override URL in AppSettings wins over ApiEndpoints.GUEST_LOGIN_URL. The body is an
     * empty JSON object, the response is never cached, and DefaultRetryPolicy gives a 60000 ms
     * timeout with one retry and a backoff multiplier of 1.0.
     */
    public final void guestLogin(int nextPage, boolean isRefreshChecked) {
        try {
            if (ActivityChecks.isValid(activity)) {
                String loginUrl = AppSettings.getInstance().guestLoginUrl != null && !AppSettings.getInstance().guestLoginUrl.isEmpty() ? AppSettings.getInstance().guestLoginUrl : ApiEndpoints.GUEST_LOGIN_URL;
                DebugLog.log();
                GsonRequest gsonRequest = new GsonRequest(loginUrl, "{}", GuestLoginResponse.class, null, new LoginSuccessListener(this, nextPage, isRefreshChecked), new LoginErrorListener(this));
                gsonRequest.setShouldCache(false);
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(gsonRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Loads one page of videos for AppSettings.searchQuery. With a session token it posts an
     * authorised JSON search to the configured videos URL, or to the default endpoint when that
     * setting is empty. SearchResponseListener gets the page number for success, and
     * FragmentErrorListener gets the page and refresh flag for failure. Without a token it calls
     * guestLogin instead. Any exception is printed and swallowed.
     */
    public final void fetchVideos(boolean isRefreshChecked, Integer nextPage) {
        try {
            // A leftover -11 placeholder row is removed before the new request starts.
            removeProgressItem();
            String apiToken = AppSettings.getInstance().sessionToken;
            if (apiToken != null && apiToken.length() != 0) {
                if (isRefreshChecked && swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }

                SearchRequest searchRequest = new SearchRequest();
                searchRequest.setPage(nextPage);
                searchRequest.setSearchQuery(AppSettings.getInstance().searchQuery);

                String requestJson = new Gson().toJson(searchRequest, SearchRequest.class);
                // The spinner also shows for the first page of an empty grid, so the initial load
                // is visible even when isRefreshChecked is false. Example: a page 1 fetch with no
                // items turns it on; page 2 turns it on only when isRefreshChecked is true.
                if ((isRefreshChecked || nextPage == 1 && stockItems.size() == 0) && swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
                if (stockAdapter != null) {
                    StockAdapter.isFetching = Boolean.FALSE;
                }

                HashMap headerMap = new HashMap<String, String>();
                // The header value is the literal prefix followed by the token; a token abc gives
                // Bearer abc.
                headerMap.put("Authorization", "Bearer " + apiToken);

                String searchUrl = !(AppSettings.getInstance().videosUrl == null || AppSettings.getInstance().videosUrl.isEmpty()) ? AppSettings.getInstance().videosUrl : ApiEndpoints.PIXABAY_VIDEOS_URL;

                DebugLog.log();
                DebugLog.log();

                if (ActivityChecks.isValid(activity)) {
                    GsonRequest gsonRequest = new GsonRequest(searchUrl, requestJson, ThumbnailResponse.class, headerMap, new SearchResponseListener(this, nextPage), new FragmentErrorListener(this, nextPage, isRefreshChecked));
                    if (ActivityChecks.isValid(activity)) {
                        // The URL and request body are also attached as request parameters; search
                        // responses may be cached, unlike the guest login response.
                        gsonRequest.addParam("api_name", searchUrl);
                        gsonRequest.addParam("request_json", requestJson);
                        gsonRequest.setShouldCache(true);
                        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        ActionRouter.getInstance(activity.getApplicationContext()).addRequest(gsonRequest);
                    }
                }
                return;
            }
            // No token yet: log in as guest first
            guestLogin(nextPage, isRefreshChecked);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Opens the preview activity for selectedStockItem. It passes orientation and is_from_five_img
     * 0 inside a bundle stored under the extra key bundle. Orientation 1 picks the portrait
     * screen; any other value picks the landscape one. The screen is started from the activity,
     * not the fragment, so the reply is delivered to the activity's onActivityResult with
     * PREVIEW_REQUEST_CODE.
     */
    public final void openPreview() {
        DebugLog.log();
        if (ActivityChecks.isValid(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("stockObj", selectedStockItem);
            bundle.putInt("orientation", orientation);
            bundle.putInt("is_from_five_img", 0);

            if (orientation == 1) {
                Intent intent = new Intent(activity, ObStockVidPreviewPortraitActivity.class);
                intent.putExtra("bundle", bundle);
                activity.startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                return;
            }
            Intent intent = new Intent(activity, ObStockVidPreviewLandscapeActivity.class);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, PREVIEW_REQUEST_CODE);
        }
    }

    /**
     * Hides the error, empty and progress views together, only when all three still exist.
     */
    public final void hideErrorViews() {
        if (errorLayout != null && emptyLayout != null && errorProgress != null) {
            errorLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            errorProgress.setVisibility(View.GONE);
        }
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden only
     * when some view in the activity has focus; exceptions, including those from a null activity
     * after releaseResources, are printed.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null && ActivityChecks.isValid(activity) && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one placeholder row, marked by user id -11, from either the last or the
     * second-to-last position, checking the last position first; at most one row is removed per
     * call.
     */
    public final void removeProgressItem() {
        ArrayList arrayList = stockItems;
        if (arrayList != null) {
            try {
                // A user id of -11 marks the placeholder item
                if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1) != null && ((StockItem) arrayList.get(arrayList.size() - 1)).getUserId() != null && ((StockItem) arrayList.get(arrayList.size() - 1)).getUserId().intValue() == -11) {
                    arrayList.remove(arrayList.size() - 1);
                    // After the removal, size() is the index the removed last item had.
                    stockAdapter.notifyItemRemoved(arrayList.size());
                    DebugLog.log();
                } else if (arrayList.size() > 1 && arrayList.get(arrayList.size() - 2) != null && ((StockItem) arrayList.get(arrayList.size() - 2)).getUserId() != null && ((StockItem) arrayList.get(arrayList.size() - 2)).getUserId().intValue() == -11) {
                    arrayList.remove(arrayList.size() - 2);
                    // The removed row sat at the old size minus 2, which equals the new size minus
                    // 1. Example: 10 rows with the placeholder at index 8; after removal the size
                    // is 9 and index 8 is reported.
                    stockAdapter.notifyItemRemoved(arrayList.size() - 1);
                    DebugLog.log();
                }
            } catch (Throwable th) {
                // Failures are printed; a list removal that already happened is not undone.
                th.printStackTrace();
            }
        }
    }

    /**
     * Turns off the refresh spinner. When StringUtils.getFromEnd(arrayList, 1) returns null, it
     * also removes the final entry and reports that entry's index to the adapter.
     */
    public final void stopLoading() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        ArrayList arrayList = stockItems;
        if (arrayList != null) {
            if (arrayList.size() > 0 && StringUtils.getFromEnd(arrayList, 1) == null) {
                try {
                    arrayList.remove(arrayList.size() - 1);
                    stockAdapter.notifyItemRemoved(arrayList.size());
                    DebugLog.log();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the banner for premium users or when the activity is not valid. Otherwise, with
     * orientation 1, it loads an adaptive banner into bannerAdLayout at PopupPosition.TOP; for any
     * other orientation it hides the banner.
     */
    public final void updateBannerAd() {
        if (AppSettings.getInstance().isPremiumUser || !ActivityChecks.isValid(activity)) {
            if (bannerAdLayout != null) {
                bannerAdLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }

        if (bannerAdLayout != null) {
            DebugLog.log();
            if (orientation == 1) {
                DebugLog.log();
                AdManager2.getInstance().loadAdaptiveBannerAd(bannerAdLayout, activity, PopupPosition.TOP);
            } else {
                DebugLog.log();
                if (bannerAdLayout != null) {
                    bannerAdLayout.setVisibility(View.GONE);
                }
            }
        } else {
            DebugLog.log();
        }
    }

    /**
     * Puts the text in the search box with the cursor at the end, then stores the box's content as
     * AppSettings.searchQuery before calling reloadResults, which reads that setting.
     */
    public final void applySearch(String text) {
        if (searchEditText != null) {
            searchEditText.setText(text);
            searchEditText.setSelection(searchEditText.getText().length());
        }
        AppSettings.getInstance().setSearchQuery(searchEditText.getText().toString());
        reloadResults();
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the grid and chooses how to run the first-page fetch. Every branch ends in
     * fetchVideos(true, 1), so the spinner always shows. The branches differ in isTagMode, in
     * whether the upgrade dialog appears, and in whether the query is cleared.
     */
    public final void reloadResults() {
        ArrayList arrayList = stockItems;
        if (arrayList != null) {
            arrayList.clear();
        }
        hasMore = false;
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
        String stockTag = null;
        // The stockTag argument, when present and non-empty, lets the second branch keep a query
        // that is within the quota.
        Bundle arguments = StockVideoListFragment.this.getArguments();
        if (arguments != null) {
            stockTag = arguments.getString("stockTag");
        } else {
            DebugLog.log();
        }

        // Empty query or premium user: plain search with no quota check.
        if (AppSettings.getInstance().searchQuery.isEmpty() || AppSettings.getInstance().isPremiumUser) {
            isTagMode = false;
            fetchVideos(true, 1);
        } else if (canRequestFreeReward() && AppSettings.getInstance().freeSearchLimit >= PremiumManager.getInstance().getRewardCount() && stockTag != null && !stockTag.isEmpty()) {
            DebugLog.log();
            isTagMode = true;
            fetchVideos(true, 1);
        } else if (!searchEditText.getText().equals("") && AppSettings.getInstance().freeSearchLimit <= PremiumManager.getInstance().getRewardCount() || !canRequestFreeReward()) {
            DebugLog.log();
            showUpgradeDialog();
            AppSettings.getInstance().setSearchQuery("");
            fetchVideos(true, 1);
        } else {
            DebugLog.log();
            isTagMode = true;
            fetchVideos(true, 1);
        }
    }

    /**
     * Runs when the user submits the search box. It moves the stored query into previousQuery,
     * stores the box text as the new query, and reloads only when the two differ after trimming
     * and lower-casing; for example, "Cats " followed by "cats" leaves the grid as it is. For
     * non-premium users with a non-empty change, the quota is checked first and the upgrade dialog
     * appears when it is used up. The new query is already stored in AppSettings at that point.
     */
    public final void onSearchSubmitted() {
        DebugLog.log();
        // Premium users always pass. Others pass only while previousQuery and currentQuery are
        // both non-null; onViewCreated copies AppSettings.searchQuery into currentQuery, and that
        // setting is checked for null elsewhere.
        if (AppSettings.getInstance().isPremiumUser || (previousQuery != null && currentQuery != null)) {
            hideKeyboard();
            previousQuery = AppSettings.getInstance().searchQuery;
            currentQuery = searchEditText.getText().toString().equals("") ? "" : searchEditText.getText().toString();
            AppSettings.getInstance().setSearchQuery(currentQuery);
            try {
                if (currentQuery.isEmpty() || AppSettings.getInstance().isPremiumUser) {
                    if (!previousQuery.trim().toLowerCase().equals(currentQuery.trim().toLowerCase())) {
                        DebugLog.log();
                        StockVideoListFragment.this.applySearch(AppSettings.getInstance().searchQuery);
                    }
                } else if (!previousQuery.trim().toLowerCase().equals(currentQuery.trim().toLowerCase())) {
                    if (!canRequestFreeReward() || AppSettings.getInstance().freeSearchLimit <= PremiumManager.getInstance().getRewardCount()) {
                        DebugLog.log();
                        showUpgradeDialog();
                    } else {
                        DebugLog.log();
                        StockVideoListFragment.this.applySearch(AppSettings.getInstance().searchQuery);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Shows the error layout and hides the spinner and empty layout when there are no items; when
     * items are present it hides all status views.
     */
    public final void showEmptyOrError() {
        ArrayList arrayList = stockItems;
        if (arrayList == null || arrayList.size() == 0) {
            if (errorLayout != null && errorProgress != null && emptyLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                errorProgress.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            return;
        }
        hideErrorViews();
    }

    /**
     * Dismisses the shared dialog but keeps the instance, so showProgressDialog can show it again.
     */
    @Override
    public final void hideProgressDialog() {
        DebugLog.log();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called when the interstitial is not ready; goes straight to the preview, as onAdClosed does
     * after an ad has closed.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        DebugLog.log();
        openPreview();
    }

    /**
     * The request code is not checked. RESULT_OK copies img_path and bg_color (-1 when absent)
     * into a new result for the host activity, sets it with -1, which is Activity.RESULT_OK, and
     * finishes the host. Result code 199 instead carries a stockTag, which is placed in the search
     * box and submitted as if typed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DebugLog.log();
        if (intent != null) {
            if (resultCode == Activity.RESULT_OK) {
                int bgColor = intent.getIntExtra("bg_color", -1);
                String imagePath = intent.getStringExtra("img_path");
                if (ActivityChecks.isValid(activity)) {
                    Intent result = new Intent();
                    result.putExtra("img_path", imagePath);
                    result.putExtra("bg_color", bgColor);
                    activity.setResult(-1, result);
                    activity.finish();
                }
            } else if (199 == resultCode) {
                DebugLog.log();
                String stockTag = intent.getStringExtra("stockTag");
                searchEditText.setText(stockTag);
                searchEditText.setSelection(this.searchEditText.getText().length());
                onSearchSubmitted();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        DebugLog.log();
        openPreview();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        DebugLog.log();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
    }

    /**
     * Dispatches taps by view id. Go submits the search; the error view shows its spinner and
     * reloads; the bottom-top button scrolls to row 0; back hides the keyboard and finishes the
     * host. Info opens the usage-rights dialog, and the more-apps button calls the in-house ads
     * callback when one was set.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnGo) {
            DebugLog.log();
            onSearchSubmitted();
        } else if (id == R.id.errorView) {
            if (errorProgress != null) {
                errorProgress.setVisibility(View.VISIBLE);
            }
            reloadResults();
        } else if (id == R.id.btnBottomTop) {
            if (this.stockImageList != null) {
                this.stockImageList.scrollToPosition(0);
            }
        } else if (id == R.id.btnBack) {
            hideKeyboard();
            if (ActivityChecks.isValid(activity)) {
                activity.finish();
            }
        } else if (id == R.id.btnInfo) {
            String format = String.format(getString(R.string.obstockvideo_learn_more_info_dailog), AppSettings.getInstance().freeSearchLimit);
            ConfirmDialogFragment newInstance = ConfirmDialogFragment.newInstance(getString(R.string.obstockvideo_usage_rights), format, getString(R.string.obstockvideo_learn_more), getString(R.string.obstockvideo_close));
            // InfoDialogCallback receives this fragment and 5; the dialog is built and shown
            // directly, not through a fragment manager.
            newInstance.listener = new InfoDialogCallback(this, 5);
            if (ActivityChecks.isValid(activity)) {
                Dialog buildDialog = newInstance.buildDialog(activity);
                if (buildDialog != null) {
                    buildDialog.show();
                } else {
                    DebugLog.log();
                }
            }
        } else if (id == R.id.btnMoreApp) {
            if (inHouseAdsCallback != null) {
                inHouseAdsCallback.openInHouseAdsLibraryCallback();
            }
        } else {
            DebugLog.log();
        }
    }

    /**
     * Handler() binds to the looper of the thread running onCreate, which is the main thread.
     * pendingTask is the task that releaseResources later removes from this handler.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handler = new Handler();
        pendingTask = new ListUpdateTask(this, 3);
    }

    /**
     * Looks up every view once and keeps the references in fields, which onDestroyView later
     * clears. Pull-to-refresh is disabled, so the user cannot start the spinner by pulling. The
     * search box is pre-filled from AppSettings, and orientation is read here, so code that runs
     * before onCreateView sees the default value 1.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ob_stock_vid_fragment_vid_list, viewGroup, false);
        anchorLayout = inflate.findViewById(R.id.anchorView);
        bannerAdLayout = inflate.findViewById(R.id.bannerAdView);
        infoButton = inflate.findViewById(R.id.btnInfo);
        stockImageList = inflate.findViewById(R.id.stockImageList);
        stockTagList = inflate.findViewById(R.id.stockStickTagList);
        searchEditText = inflate.findViewById(R.id.edtSearchImage);
        goButton = inflate.findViewById(R.id.btnGo);
        swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        bottomTopButton = inflate.findViewById(R.id.btnBottomTop);
        errorLayout = inflate.findViewById(R.id.errorView);
        emptyLayout = inflate.findViewById(R.id.emptyView);
        backButton = inflate.findViewById(R.id.btnBack);
        moreAppButton = inflate.findViewById(R.id.btnMoreApp);
        TextView textView = inflate.findViewById(R.id.labelError);
        errorProgress = inflate.findViewById(R.id.errorProgressBar);
        // The error label is a format string filled in with the app name.
        textView.setText(String.format(getString(R.string.obstockvideo_err_error_list), getString(R.string.app_name)));
        swipeRefresh.setEnabled(false);
        try {
            if (AppSettings.getInstance().searchQuery != null) {
                savedQuery = AppSettings.getInstance().searchQuery;
                searchEditText.setText(savedQuery);
                searchEditText.setSelection(searchEditText.getText().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.orientation = AppSettings.getInstance().orientation;
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DebugLog.log();
        releaseResources();
    }

    /**
     * Drops every view reference and listener so the fragment, which outlives its view, holds no
     * destroyed views. Adapter callbacks are cleared because they point back at this fragment. The
     * item and tag lists are kept, and the endless pulse on the more-apps button is stopped.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DebugLog.log();
        if (stockImageList != null) {
            stockImageList.setAdapter(null);
            stockImageList.removeAllViews();
            stockImageList = null;
        }

        if (stockTagList != null) {
            stockTagList.setAdapter(null);
            stockTagList.removeAllViews();
            stockTagList = null;
        }

        if (searchEditText != null) {
            searchEditText.setOnEditorActionListener(null);
            searchEditText = null;
        }
        if (infoButton != null) {
            infoButton.setOnClickListener(null);
            infoButton = null;
        }
        if (goButton != null) {
            goButton.setOnClickListener(null);
            goButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh.removeAllViews();
            swipeRefresh = null;
        }
        if (errorLayout != null) {
            errorLayout.setOnClickListener(null);
            errorLayout.removeAllViews();
            errorLayout = null;
        }
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout = null;
        }
        if (errorProgress != null) {
            errorProgress = null;
        }
        if (gridList != null) {
            gridList.setAdapter(null);
            gridList.removeAllViews();
            gridList = null;
        }
        if (moreButton != null) {
            moreButton.setOnClickListener(null);
            moreButton = null;
        }
        if (upgradeButton != null) {
            upgradeButton.setOnClickListener(null);
            upgradeButton = null;
        }
        if (bottomTopButton != null) {
            bottomTopButton.setOnClickListener(null);
            bottomTopButton = null;
        }
        StockAdapter oldStockAdapter = stockAdapter;
        if (oldStockAdapter != null) {
            oldStockAdapter.loadMoreListener = null;
            oldStockAdapter.callback = null;
            oldStockAdapter.downloadListener = null;
            stockAdapter = null;
        }
        TagAdapter oldTagAdapter = tagAdapter;
        if (oldTagAdapter != null) {
            oldTagAdapter.stringCallback = null;
            tagAdapter = null;
        }
        if (moreAppPulse != null) {
            moreAppPulse.stop();
            moreAppPulse = null;
        }
        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }
    }

    /**
     * Repeats releaseResources after onDestroy; each of its steps is guarded by a null check.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        DebugLog.log();
        releaseResources();
    }

    /**
     * Submits on the Enter key or the IME done action; returning false leaves the event
     * unconsumed, so the default editor handling still runs.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
            DebugLog.log();
            onSearchSubmitted();
        }
        return false;
    }

    /**
     * stockAdapter holds this fragment as its loadMoreListener; the call brings a page number and
     * whether more pages exist. It always posts ListUpdateTask 1 to the list. With true it fetches
     * page i without forcing the spinner; otherwise it posts ListUpdateTask 2 and does not fetch.
     */
    public final void onLoadMore(int i, Boolean bool) {
        if (StockVideoListFragment.this.stockImageList != null) {
            StockVideoListFragment.this.stockImageList.post(new ListUpdateTask(StockVideoListFragment.this, 1));
        }

        if (bool) {
            DebugLog.log();
            StockVideoListFragment.this.fetchVideos(false, i);
        } else {
            DebugLog.log();
            if (StockVideoListFragment.this.stockImageList != null) {
                StockVideoListFragment.this.stockImageList.post(new ListUpdateTask(StockVideoListFragment.this, 2));
            }
        }
    }

    /**
     * Pauses the ad manager's timer while the screen is hidden; onResume resumes it and
     * releaseResources cancels it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        DebugLog.log();
        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().pauseTimer();
        }
    }

    /**
     * A user who became premium while away no longer sees the banner and the more-apps button on
     * return.
     */
    @Override
    public final void onResume() {
        DebugLog.log();
        super.onResume();

        if (AdManager2.getInstance() != null) {
            AdManager2.getInstance().resumeTimer();
        }

        if (AppSettings.getInstance().isPremiumUser) {
            if (bannerAdLayout != null) {
                bannerAdLayout.setVisibility(View.GONE);
            }
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the listeners, sets up ads for non-premium users, builds both lists and their
     * adapters, and then triggers the first load through reloadResults.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        inHouseAdsCallback = AppSettings.getInstance().callback;
        this.searchEditText.setOnEditorActionListener(this);
        this.swipeRefresh.setOnRefreshListener(this);
        this.bottomTopButton.setOnClickListener(this);
        this.errorLayout.setOnClickListener(this);
        this.goButton.setOnClickListener(this);
        this.infoButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.moreAppButton.setOnClickListener(this);
        try {
            if (!AppSettings.getInstance().isPremiumUser) {
                updateBannerAd();
                if (AdManager2.getInstance() != null) {
                    AdManager2.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ArrayList arrayList = stockTags;
        // Tags come from a string array resource and are appended to stockTags.
        arrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.obstockvideo_stock_tag_list)));
        if (AppSettings.getInstance().searchQuery != null) {
            savedQuery = AppSettings.getInstance().searchQuery;
        }
        currentQuery = AppSettings.getInstance().searchQuery;
        DebugLog.log();
        // A non-empty saved query overrides currentQuery and is written back to AppSettings.
        if (!(this.savedQuery == null || this.savedQuery.equals(""))) {
            currentQuery = this.savedQuery;
            AppSettings.getInstance().setSearchQuery(currentQuery);
            DebugLog.log();
        }
        if (ActivityChecks.isValid(activity)) {
            // Horizontal tag strip: orientation 0 is LinearLayoutManager.HORIZONTAL.
            stockTagList.setLayoutManager(new LinearLayoutManager(activity, 0, false));
            tagAdapter = new TagAdapter(arrayList, 0);
            stockTagList.setAdapter(tagAdapter);
            // i is 1, used both as Configuration.ORIENTATION_PORTRAIT in the check below and as
            // RecyclerView.VERTICAL in the GridLayoutManager constructor. Tablets get 4 columns,
            // phones in portrait 2, phones in landscape 4.
            int i = 1;
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager gridLayoutManager = null;
            if (isTablet) {
                if (ActivityChecks.isValid(activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(activity, 4, i, false);
                }
            } else if (getResources().getConfiguration().orientation == i) {
                if (ActivityChecks.isValid(activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(activity, 2, i, false);
                }
            } else if (ActivityChecks.isValid(activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 4, i, false);
            }
            if (gridLayoutManager != null) {
                stockImageList.setLayoutManager(gridLayoutManager);
            }
            Boolean isLoadingMore = StockAdapter.isLoadingMore;
            Activity host = activity;
            ImageLoader2 imageLoader = new ImageLoader2(host);
            RecyclerView recyclerView = stockImageList;
            ArrayList items = this.stockItems;
            StockAdapter stockAdapter = new StockAdapter();
            stockAdapter.spanSize = 1;
            stockAdapter.itemHeight = 0.0f;
            stockAdapter.itemWidth = 0.0f;
            stockAdapter.imageLoader = imageLoader;
            stockAdapter.items = items;

            // Cell width comes from StringUtils.computeCellWidth with a first value (25 or 15),
            // the screen density, the screen width in pixels and the column count (4 or 2). These
            // match the column choice above. A zero screen width leaves the width at 0.
            if (ActivityChecks.isValid(host)) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                host.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float screenWidth = displayMetrics.widthPixels;
                displayMetrics = new DisplayMetrics();
                host.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = displayMetrics.density;
                if (isTablet) {
                    if (screenWidth > 0.0f) {
                        stockAdapter.itemWidth = StringUtils.computeCellWidth(25.0f, density, screenWidth, 4.0f);
                    }
                } else if (host.getResources().getConfiguration().orientation == 1) {
                    if (screenWidth > 0.0f) {
                        stockAdapter.itemWidth = StringUtils.computeCellWidth(15.0f, density, screenWidth, 2.0f);
                    }
                } else if (screenWidth > 0.0f) {
                    stockAdapter.itemWidth = StringUtils.computeCellWidth(25.0f, density, screenWidth, 4.0f);
                }
                // Cell height is the width times 0.6111111, rounded up; for example, width 360
                // gives 219.99..., which becomes 220. A width of 0 gives a height of 0.
                stockAdapter.itemHeight = (float) Math.ceil((double) (stockAdapter.itemWidth * 0.6111111f));
            }
            try {
                if (recyclerView != null) {
                    // The span lookup and the infinite-scroll listener are attached only when a
                    // layout manager was set above; an IllegalArgumentException from either is
                    // printed.
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.setSpanSizeLookup(new SpanSizeProvider(stockAdapter, layoutManager, 1));
                        recyclerView.addOnScrollListener(new InfiniteScrollListener(stockAdapter, layoutManager, 6));
                    }
                } else {
                    DebugLog.log();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            this.stockAdapter = stockAdapter;
            this.stockImageList.setAdapter(stockAdapter);
        }
        // Callbacks are attached after the adapter is in place; reloadResults then clears the list
        // and starts the first fetch.
        tagAdapter.stringCallback = new AdLoader2(this, 1);
        this.stockAdapter.callback = new DialogCancelListener(this, 5);
        this.stockAdapter.downloadListener = new ShapeSelectListener(this, 29);
        this.stockAdapter.loadMoreListener = this;
        reloadResults();
        try {
            // Pulses the more-apps button every 700 ms; repeat(-1) means it never stops on its
            // own, so onDestroyView stops it.
            moreAppPulse = YoYo.with(Techniques.Pulse).duration(700L).repeat(-1).playOn(moreAppButton);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Creates the loading-ad dialog on first use, non-cancelable and indeterminate. Later calls
     * only reset its message, showing the dialog again if it was dismissed. Nothing happens while
     * the activity is not valid.
     */
    @Override
    public final void showProgressDialog() {
        DebugLog.log();
        int loadingAdRes = R.string.obstockvideo_loading_ad;
        try {
            if (ActivityChecks.isValid(activity)) {
                if (progressDialog == null) {
                    AppSettings.getInstance().getClass();
                    progressDialog = new ProgressDialog(activity, R.style.obStockVidAppCompatAlertDialogStyle);
                    progressDialog.setMessage(getString(loadingAdRes));
                    progressDialog.setProgressStyle(0);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(loadingAdRes));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(loadingAdRes));
                    progressDialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh container; the gesture is disabled in onCreateView, but fetchVideos and
     * stopLoading still turn its spinner on and off.
     */
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Only turns the spinner off; a refresh gesture starts no reload.
     */
    @Override
    public final void onRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
