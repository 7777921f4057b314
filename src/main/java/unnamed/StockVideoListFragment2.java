/*
 * Shows a short horizontal list of stock videos loaded over the network, and its see-all button
 * opens a full list screen. fetchVideos needs the session token in AppSettings; without one it
 * asks for a guest login instead, handing the page and flag to SessionTokenListener. Requests are
 * built as GsonRequest objects and queued through ActionRouter only while the activity is valid,
 * and replies reach SearchResultListener or RequestErrorListener. The static state helpers take
 * the fragment and show the error or empty view only while items is empty. View references are set
 * in onCreateView, used from onViewCreated onward and dropped in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;

import java.util.ArrayList;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

public class StockVideoListFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Read once when the class is initialized. It tags the full-list activity in
     * startActivityForResult and is matched in onActivityResult.
     */
    public static final int stockVideoRequestCode = AppSettings.getInstance().requestCode;
    /**
     * Backing list shared by reference with the adapter, so clearing it here empties the shown
     * list after a notify.
     */
    public final ArrayList items;
    /**
     * Host set in onAttach and cleared in onDetach and onDestroy; requests and navigation are
     * checked against it.
     */
    public Activity activity;
    public RelativeLayout emptyView;
    public ProgressBar dataLoadProgress;
    public RelativeLayout errorView;
    public ProgressBar errorProgress;
    public RecyclerView listView;
    public TextView labelError;
    public TextView retryButton;
    public TextView seeAllView;
    public RecyclerView fiveItemList;
    /**
     * Orientation read from AppSettings in onCreateView; it chooses the portrait or landscape list
     * activity.
     */
    public int orientation;
    public VideoListAdapter adapter;
    public TagAdapter secondaryAdapter;
    /** Views of the video info dialog: source, author and tag list. */
    public TextView txtSource;
    public TextView txtBy;
    public RecyclerView tagRecyclerView;

    public StockVideoListFragment2() {
        items = new ArrayList<>();
    }

    /**
     * Does nothing once onDestroyView has nulled the views. When items is not empty it hides every
     * state view instead.
     */
    public static void showErrorState(StockVideoListFragment2 stockVideoListFragment2) {
        if (stockVideoListFragment2.items == null || stockVideoListFragment2.items.size() == 0) {
            if (stockVideoListFragment2.errorView != null && stockVideoListFragment2.errorProgress != null && stockVideoListFragment2.emptyView != null) {
                stockVideoListFragment2.errorView.setVisibility(View.VISIBLE);

                stockVideoListFragment2.errorProgress.setVisibility(View.INVISIBLE);

                stockVideoListFragment2.emptyView.setVisibility(View.GONE);
            }
        } else {
            stockVideoListFragment2.hideAllStates();
        }
    }

    /**
     * Like showErrorState, but it needs only the empty and error views and leaves errorProgress as
     * it is.
     */
    public static void showEmptyState(StockVideoListFragment2 stockVideoListFragment2) {
        if (stockVideoListFragment2.items == null || stockVideoListFragment2.items.size() == 0) {
            if (stockVideoListFragment2.emptyView != null && stockVideoListFragment2.errorView != null) {
                stockVideoListFragment2.emptyView.setVisibility(View.VISIBLE);

                stockVideoListFragment2.errorView.setVisibility(View.GONE);
            }
        } else {
            stockVideoListFragment2.hideAllStates();
        }
    }

    /**
     * Passes the id to the callback's onAdImpression only while the list view exists and the
     * activity is valid.
     */
    public static void forwardToListener(StockVideoListFragment2 stockVideoListFragment2, String pixabayID) {
        if (stockVideoListFragment2.fiveItemList != null && ActivityChecks.isValid(stockVideoListFragment2.activity)) {
            InHouseAdsCallback obStockVidCallback = AppSettings.getInstance().callback;
            if (obStockVidCallback != null) {
                obStockVidCallback.onAdImpression(pixabayID);
            }
        }
    }

    /**
     * Queues a guest login request. Success goes to SessionTokenListener with page i and the flag,
     * and failure goes to NoInternetErrorListener.
     */
    public final void loadGuestLogin(int i, boolean adapterPendingSwap) {
        String str2;
        try {


            // A non-empty URL in AppSettings overrides the built-in endpoint.
            if ((AppSettings.getInstance().guestLoginUrl != null && !AppSettings.getInstance().guestLoginUrl.isEmpty())) {
                str2 = AppSettings.getInstance().guestLoginUrl;
            } else {
                str2 = ApiEndpoints.GUEST_LOGIN_URL;
            }

            DebugLog.log();


            GsonRequest request = new GsonRequest(str2, "{}", GuestLoginResponse.class, null,
                    new SessionTokenListener(StockVideoListFragment2.this, i, adapterPendingSwap),
                    new NoInternetErrorListener(StockVideoListFragment2.this));

            if (ActivityChecks.isValid(activity)) {
                // Not cached. DefaultRetryPolicy sets a 60000 ms timeout, one retry and a backoff
                // multiplier of 1.
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
            }


        } catch (Throwable th) {
            // Any failure while building or queueing is printed, and the call returns without a
            // request.
            th.printStackTrace();
        }
    }

    /*get search result (Video list)*/
    public final void fetchVideos(boolean allowRetry, Integer nextPageToken) {
        // Loads one page of results. allowRetry only decides whether dataLoadProgress is shown
        // before the request goes out.
        String str10;
        String accessToken;
        try {
            accessToken = AppSettings.getInstance().sessionToken;

            // Without a token no search is sent, and the arguments go to loadGuestLogin in swapped
            // order, page first.
            if (accessToken == null || accessToken.length() == 0) {

                loadGuestLogin(nextPageToken, allowRetry);
                return;
            }

            if (allowRetry) {
                if (dataLoadProgress != null) {
                    dataLoadProgress.setVisibility(View.VISIBLE);
                }
            }
            // The query is always empty, so the page number is the only field of the JSON body
            // that varies.
            String SearchQuery = "";
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.setPage(nextPageToken);
            searchRequest.setSearchQuery(SearchQuery);
            Gson gson = new Gson();
            String requestJSON = gson.toJson(searchRequest, SearchRequest.class);


            if ((AppSettings.getInstance().videosUrl != null && !AppSettings.getInstance().videosUrl.isEmpty())) {
                str10 = AppSettings.getInstance().videosUrl;
            } else {
                str10 = ApiEndpoints.PIXABAY_VIDEOS_URL;
            }
            HashMap<String, String> headers = new HashMap<String, String>();
            // The session token is sent as a bearer Authorization header.
            headers.put("Authorization", "Bearer " + accessToken);

            DebugLog.log();
            DebugLog.log();
            // On failure, RequestErrorListener receives the same page and flag.
            GsonRequest request = new GsonRequest(str10, requestJSON, ThumbnailResponse.class, headers, new SearchResultListener(StockVideoListFragment2.this), new RequestErrorListener(StockVideoListFragment2.this, nextPageToken, allowRetry));

            if (ActivityChecks.isValid(activity)) {
                // The endpoint and body are also attached as request params, and unlike the guest
                // login this response may be cached.
                request.addParam("api_name", str10);
                request.addParam("request_json", requestJSON);
                request.setShouldCache(true);
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ActionRouter.getInstance(activity.getApplicationContext()).addRequest(request);
            }


        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    //Open full stock video list activity
    public final void openStockVideoList() {
        if (ActivityChecks.isValid(activity)) {
            Bundle b = null;
            Intent intent;
            // Any orientation other than portrait opens the landscape list.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                intent = new Intent(activity, ObStockVidListPortraitActivity.class);
            } else {
                intent = new Intent(activity, ObStockVidListLandscapeActivity.class);
            }

            // The bundle extra is always null here.
            intent.putExtra("bundle", b);
            startActivityForResult(intent, stockVideoRequestCode);
        }
    }


    /** Ends the retry spinner of the error view once a reply has arrived. */
    public final void stopRefreshing() {
        if (errorProgress != null) {
            errorProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs all three views, so after onDestroyView it does nothing.
     */
    public final void hideAllStates() {
        if (errorView != null && emptyView != null && errorProgress != null) {
            errorView.setVisibility(View.GONE);

            emptyView.setVisibility(View.GONE);

            errorProgress.setVisibility(View.INVISIBLE);
        }
    }

    /** A video chosen in the stock list or a preview started here goes to the registered stock callback. */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        InHouseAdsCallback callback = AppSettings.getInstance().callback;
        // Only an OK result for stockVideoRequestCode that carries data, with a callback
        // registered, is passed on as its img_path extra.
        if (i == stockVideoRequestCode && i2 == Activity.RESULT_OK && intent != null && callback != null) {
            callback.onAdLoadFailed(intent.getStringExtra("img_path"));
        }
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.seeAllStockImage) {
            if (seeAllView != null) {
                // The button is disabled at once, and DispatchRunnable with code 16 runs 100 ms
                // later on this thread's looper.
                seeAllView.setEnabled(false);
            }

            new Handler().postDelayed(new DispatchRunnable(this, 16), 100);
            // The search query is reset to empty before the full list opens.
            AppSettings.getInstance().setSearchQuery("");
            openStockVideoList();
        } else if (view.getId() == R.id.errorView) {
            // Tapping the error view retries: the spinner turns on, the list is emptied, and page
            // 1 is fetched without the load progress bar.
            if (errorProgress != null) {
                errorProgress.setVisibility(View.VISIBLE);
            }
            items.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fetchVideos(false, 1);


        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ob_stock_vid_fragment_five_item, viewGroup, false);
        orientation = AppSettings.getInstance().orientation;


        dataLoadProgress = (ProgressBar) inflate.findViewById(R.id.dataLoadProgress);


        errorView = (RelativeLayout) inflate.findViewById(R.id.errorView);


        emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView);


        fiveItemList = (RecyclerView) inflate.findViewById(R.id.fiveStockItemList);


        seeAllView = (TextView) inflate.findViewById(R.id.seeAllStockImage);


        errorProgress = (ProgressBar) inflate.findViewById(R.id.errorProgressBar);

        // The error label fills the app name into its format string.
        TextView textView = (TextView) inflate.findViewById(R.id.labelError);

        textView.setText(String.format(getString(R.string.obstockvideo_err_error_list), getString(R.string.app_name)));

        return inflate;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        DebugLog.log();

        // onDestroy and onDetach both release the activity and empty the shared list, so whichever
        // runs second finds nothing left to do.
        if (activity != null) {
            activity = null;
        }


        if (items != null) {
            items.clear();
        }

    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        DebugLog.log();


        // The views are released and their fields nulled here, so later calls to the state helpers
        // and stopRefreshing become no-ops.
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorProgress != null) {

            errorProgress = null;
        }

        if (dataLoadProgress != null) {
            dataLoadProgress = null;
        }

        if (listView != null) {
            listView.setAdapter((RecyclerView.Adapter) null);
            listView.removeAllViews();
            listView = null;
        }

        if (labelError != null) {
            labelError.setOnClickListener(null);
            labelError = null;
        }

        if (seeAllView != null) {
            seeAllView.setOnClickListener(null);
            seeAllView = null;
        }

        if (retryButton != null) {
            retryButton.setOnClickListener(null);
            retryButton = null;
        }

        // Click handlers are detached from the adapters before the adapter references are dropped.
        if (secondaryAdapter != null) {
            secondaryAdapter.stringCallback = null;
            secondaryAdapter = null;
        }

        if (adapter != null) {
            adapter.clickHandler = null;
            adapter = null;
        }
        if (fiveItemList != null) {
            fiveItemList.setAdapter(null);
            fiveItemList = null;
        }


    }

    @Override
    public final void onDetach() {

        super.onDetach();
        DebugLog.log();

        if (activity != null) {
            activity = null;
        }


        if (items != null) {
            items.clear();
        }

    }

    @Override
    public final void onResume() {

        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and fiveItemList must already be bound
        // by onCreateView.
        LinearLayoutManager horizontalLayoutManager  = new LinearLayoutManager(activity, 0, false);
        fiveItemList.setLayoutManager(horizontalLayoutManager);
        ImageLoader2 imageLoader = new ImageLoader2(activity);
        ArrayList arrayList = items;
        // The adapter receives the items list itself, not a copy.
        VideoListAdapter VideoListAdapter = new VideoListAdapter();
        VideoListAdapter.imageLoader = imageLoader;
        VideoListAdapter.items = arrayList;
        adapter = VideoListAdapter;
        fiveItemList.setAdapter(VideoListAdapter);
        VideoListAdapter VideoListAdapter2 = adapter;
        // PickerCallback with code 1 handles item clicks.
        VideoListAdapter2.clickHandler = new PickerCallback(StockVideoListFragment2.this, 1);
        // Clearing before the fetch drops items left from a previous view, since the list lives as
        // long as the fragment.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


        fetchVideos(false, 1); // default page index is 1

        seeAllView.setOnClickListener(this);

        errorView.setOnClickListener(this);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {

        super.setUserVisibleHint(z);

        // Becoming visible redraws the list from items.
        if (z) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
