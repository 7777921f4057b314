/*
 * Shows a vertical, paged list of sample cards in a RecyclerView, fetches pages over the network
 * and opens EditActivity for the selected card. onCreate reads the arguments and builds helpers.
 * onViewCreated wires listeners and the adapter, then calls reload, which clears the list and asks
 * loadPage for page 1. loadPage sends an authorized sync request when a session token exists and
 * otherwise falls back to loadPublicPage; the request callbacks and handleLoadFailure then update
 * the list and loading views. The items list is handed to the adapter, and mutations here are
 * followed by adapter notify calls.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SampleImageListFragment2 extends BaseFragment4 implements LoadMoreListener2 {
    public static final int INITIAL_PAGE = 0;
    private static final String ARG_IS_FEATURED = "is_featured";
    /**
     * Used both as the arguments-bundle key and as the orientation extra sent to EditActivity.
     */
    private static final String ARG_ORIENTATION = "orientation";
    private static final String ARG_BG_IMAGE_RES = "bg_image_res";
    private static final String ARG_CATALOG_ID = "catalog_id";
    public ProgressBar errorProgress;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public SampleAdapter adapter;
    public HapticRelativeLayout errorView;
    public SampleRepository repository;
    public ImageView scrollToTopButton;
    public ImageLoader2 imageCache;
    public LayerStore downloadHelper;
    /**
     * Stays 0 when no orientation argument is supplied; it is forwarded unchanged to the edit
     * screen.
     */
    public int orientation = 0;
    public int catalogId;
    public String bgImageRes;

    /**
     * Cleared by reload before page 1 is requested; set true only in handleLoadFailure when
     * fallback items are added.
     */
    public boolean hasMore = false;
    /**
     * Parsed from a string resource in onAttach and sent as the sub-category of every authorized
     * page request.
     */
    public int subCategoryId = 0;

    /**
     * handler and refreshTask are created in onCreate and nulled together in onDetach or
     * onDestroyView after the task's pending callbacks are removed, so that teardown runs only
     * once.
     */
    public Handler handler;
    public RefreshRunnable refreshTask;
    public CardObj selectedItem;
    public Activity activity;
    /**
     * Selected tags, refreshed in onViewCreated and onResume; gotoEditScreen checks whether the
     * chosen card's json id, as a string, is among them.
     */
    public String[] subCategoryIds;
    public boolean isLoading;
    public final ArrayList<CardObj> items = new ArrayList<>();
    /**
     * Refilled from the repository's sample ids each time the view is created.
     */
    public final ArrayList<Integer> cachedItems = new ArrayList<>();
    /**
     * Premium state captured in onCreate and compared in onResume to detect a change.
     */
    public boolean premium = false;

    /**
     * Clears loading indicators and, on the first page, shows or hides the error view
     * depending on whether any items are present.
     */
    public static void handleLoadFailure(SampleImageListFragment2 fragment, int page, boolean resetLoadMore) {
        // The spinner and loading rows are cleared first, so the emptiness check below sees only
        // real cards.
        fragment.hideLoadingState();
        fragment.removeProgressItem();
        // Only a failure on page 1 can change the error view; a failed later page leaves the cards
        // already shown in place.
        if (page == 1) {
            ArrayList<CardObj> items = fragment.items;
            if (items == null || items.size() == 0) {
                ArrayList<CardObj> list = new ArrayList<>();
                ImageListResponse response = new Gson().fromJson(fragment.bgImageRes, ImageListResponse.class);
                if (list.size() > 0) {
                    items.addAll(list);
                    SampleAdapter adapter = fragment.adapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    fragment.hasMore = true;
                } else if (items != null && items.size() != 0) {
                    View errorView = fragment.errorView;
                    if (errorView != null && fragment.errorProgress != null) {
                        errorView.setVisibility(View.GONE);
                        fragment.errorProgress.setVisibility(View.GONE);
                    }
                } else {
                    // With no cards to show, the error view is made visible and its progress bar
                    // hidden; both are null before onCreateView, in which case nothing changes.
                    View errorView = fragment.errorView;
                    if (errorView != null && fragment.errorProgress != null) {
                        errorView.setVisibility(View.VISIBLE);
                        fragment.errorProgress.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Turns off the adapter's load-more flag and posts RefreshRunnable variant 0 through the
        // RecyclerView, so it runs on the main thread after the current callback returns.
        if (resetLoadMore) {
            SampleAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.loadMoreActive = Boolean.FALSE;
            }
            fragment.recyclerView.post(new RefreshRunnable(fragment, 0));
        }
    }

    /**
     * Packs orientation, catalog id and the background resource string into the arguments read
     * back in onCreate; is_featured is always written as 0.
     */
    public static SampleImageListFragment2 newInstance(int orientation, int catalogId, String bgImageRes) {
        SampleImageListFragment2 fragment = new SampleImageListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_BG_IMAGE_RES, bgImageRes);
        bundle.putInt(ARG_ORIENTATION, orientation);
        bundle.putInt(ARG_CATALOG_ID, catalogId);
        bundle.putInt(ARG_IS_FEATURED, 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Guest path: sends an empty JSON body to the guest-login endpoint and routes both success and
     * error to SampleListCallback variant 1 with the same page and refresh flag. The request is
     * uncached, times out after ApiEndpoints.ONE_MINUTE_MILLIS with one retry, and is silently
     * dropped if the activity is gone or the fragment is not added.
     */
    public final void loadPublicPage(final int page, final Boolean refresh) {

        final GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.GUEST_LOGIN_ENDPOINT, "{}", GuestLoginResponse.class, null,
                new SampleListCallback(this, 1, page, refresh),
                new SampleListCallback(this, 1, page, refresh));

        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity).addRequest(gsonRequest);
        }
    }

    /**
     * Removes any progress placeholder, then picks the request type: a null or empty session token
     * sends the guest request instead. Otherwise the request body is a CatalogSyncState for 10
     * items of this catalog and sub-category, with last sync time "0", serialized to JSON.
     */
    public final void loadPage(final Integer page, final Boolean refresh) {
        removeProgressItem();
        final String authToken = PremiumManager.getInstance().getSessionToken();
        if (authToken == null || authToken.length() == 0) {
            loadPublicPage(page, refresh);
            return;
        }
        CatalogSyncState request = new CatalogSyncState();
        request.setPage(page);
        request.setCatalogId(catalogId);
        request.setItemCount(10);
        request.setSubCategoryId(subCategoryId);
        request.setLastSyncTime("0");
        final String jsonRequest = new Gson().toJson(request, CatalogSyncState.class);

        // && binds tighter than ||, so the spinner turns on for an explicit refresh or for page 1
        // with an empty list; page 2 with refresh false leaves it off.
        if (refresh || page == 1 && items.size() == 0) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }
        }
        if (adapter != null) {
            // Clears the adapter's pending load-more flag before the new request is queued.
            adapter.loadMorePending = false;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + authToken);

        // Success goes to PageLoadListener with the page number, and failure goes to
        // SampleListCallback variant 2.
        final GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL, jsonRequest, ApiResponse2.class, headers,
                new PageLoadListener(this, page), new SampleListCallback(this, 2, page, refresh));

        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            gsonRequest.addParam("api_name", ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL);
            gsonRequest.addParam("request_json", jsonRequest);
            gsonRequest.setShouldCache(true);

            Cache cache = ActionRouter.getInstance(activity).getRequestQueue().getCache();
            String cacheKey = gsonRequest.getCacheKey();

            // Volley's invalidate with fullExpire false only soft-expires an existing entry, so a
            // cached response for this key can be delivered at once while a fresh copy is still
            // fetched from the network.
            cache.invalidate(cacheKey, false);

            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ActionRouter.getInstance(activity).addRequest(gsonRequest);
        }
    }


    /**
     * Packs the card data into extras for EditActivity. Does nothing when the activity is gone or
     * the fragment is detached, and any exception is printed instead of propagated.
     */
    public final void openEditScreen(int isOffline, int jsonId, String jsonObj, String sampleImg, float w, float h, int isFree, int sampleFree) {
        try {
            if (ShareUtils.isContextAlive(activity) && isAdded()) {
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra(ARG_ORIENTATION, orientation);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("is_offline", isOffline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", w);
                intent.putExtra("sample_height", h);
                intent.putExtra("is_free", isFree);
                intent.putExtra("sample_free", sampleFree);
                startActivity(intent);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the last row first, then the second-to-last, and removes at most one placeholder per
     * call. The notified index is the removed row's old position: with 5 rows and the placeholder
     * at index 4, the list shrinks to 4 and notifyItemRemoved(4) fires; with the placeholder at
     * index 3, notifyItemRemoved(3) fires.
     */
    public final void removeProgressItem() {
        ArrayList<CardObj> items1 = items;
    /* Remove the progress placeholder (json id -11) from the end of the list */
        try {
            if (items1 != null && items1.size() > 0 && items1.get(items1.size() - 1) != null && items1.get(items1.size() - 1).getJsonId() != null && items1.get(items1.size() - 1).getJsonId() == -11) {
                items1.remove(items1.size() - 1);
                adapter.notifyItemRemoved(items1.size());
            } else if (items1 != null && items1.size() > 1 && items1.get(items1.size() - 2) != null && items1.get(items1.size() - 2).getJsonId() != null && items1.get(items1.size() - 2).getJsonId() == -11) {
                items1.remove(items1.size() - 2);
                adapter.notifyItemRemoved(items1.size() - 1);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the refresh indicator and removes a trailing null (loading) item
     */
    public final void hideLoadingState() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        ArrayList<CardObj> items1 = items;
        if (items1 != null && items1.size() > 0) {
            Object item = StringUtils.getOrNull(items1, 1);
            if (item == null) {
                try {
                    // After removal, the new size equals the removed row's former index, which is
                    // the position passed to the adapter; a failure here, such as a null adapter,
                    // is only printed.
                    items1.remove(items1.size() - 1);
                    adapter.notifyItemRemoved(items1.size());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing until onViewCreated has built the adapter. It empties the list, resets hasMore
     * and requests page 1 with refresh false; loadPage still shows the spinner on the token path
     * because the list is now empty.
     */
    public final void reload() {
        if (items != null && adapter != null) {
            items.clear();
            hasMore = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadPage(1, false);
        }
    }

    /**
     * Requires a selected card with a non-null isFree; otherwise nothing opens. The last flag is 1
     * when the card's json id appears among the selected tags: tags {"12","30"} and id 30 give 1.
     * Cards with isOffline 1 are passed as full JSON with json id 0; others are passed by json id
     * with an empty JSON string.
     */
    public final void gotoEditScreen() {
        if (selectedItem != null) {
            int jsId = selectedItem.getJsonId();
            boolean isVisible = false;
            if (subCategoryIds != null && subCategoryIds.length > 0) {
                ArrayList<String> list = new ArrayList<>();
                Collections.addAll(list, subCategoryIds);
                if (list.size() > 0) {
                    isVisible = list.contains(String.valueOf(jsId));
                }
            }
            int subCatId = isVisible ? 1 : 0;
            if (selectedItem.getIsOffline() == 1 && selectedItem.getIsFree() != null) {
                CardObj obj = selectedItem;
                openEditScreen(1, 0, new Gson().toJson(selectedItem, CardObj.class), obj.getSampleImage(),
                        obj.getWidth(), obj.getHeight(), obj.getIsFree(), subCatId);
            } else if (selectedItem.getIsFree() != null) {
                CardObj obj = selectedItem;
                openEditScreen(0, obj.getJsonId(), "", obj.getSampleImage(),
                        obj.getWidth(), obj.getHeight(), obj.getIsFree(), subCatId);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        premium = PremiumManager.getInstance().isPremium();
        repository = new SampleRepository(activity);
        imageCache = new ImageLoader2(activity);
        downloadHelper = new LayerStore(activity);
        handler = new Handler();
        refreshTask = new RefreshRunnable(this, 1);
        Bundle arg = getArguments();
        if (arg != null) {
            new Gson();
            if (arg != null) {
                bgImageRes = arg.getString(ARG_BG_IMAGE_RES);
            }
            orientation = arg.getInt(ARG_ORIENTATION, 0);
            catalogId = arg.getInt(ARG_CATALOG_ID);
            arg.getInt(ARG_IS_FEATURED);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);
        recyclerView = view.findViewById(R.id.listAllImgByCat);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setEnabled(false);
        scrollToTopButton = view.findViewById(R.id.btnBottomTop);
        errorView = view.findViewById(R.id.errorView);
        TextView errorLabel = view.findViewById(R.id.labelError);
        errorProgress = view.findViewById(R.id.errorProgressBar);
        errorLabel.setText(String.format(getString(R.string.err_error_list), getString(com.coder.ffmpeg.R.string.app_name)));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (repository != null) {
            cachedItems.clear();
            cachedItems.addAll(repository.getSampleIds());
        }
        subCategoryIds = PremiumManager.getInstance().getSelectedTags();
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                    ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.colorEnd));
        }
        swipeRefresh.setOnRefreshListener(new ShapeSelectListener(this, 5));
        scrollToTopButton.setOnClickListener(new ClickListener(this, 4));
        errorView.setOnHapticClickListener(new MessageInfoFactoryWrapper(this, 7));
        if (ShareUtils.isContextAlive(activity) && isAdded()) {
            if (recyclerView != null) {
                if (items != null) {
                    items.clear();
                }
                LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(llm);
                adapter = new SampleAdapter(activity, recyclerView, new ImageLoader2(activity.getApplicationContext()),
                        items, subCategoryIds);
                recyclerView.setAdapter(adapter);
                adapter.listener = new RefreshListener(this, 9);
                adapter.actionRouter = new ActionRouter(this, 6);
                adapter.loadMoreListener = this;
            }
        }
        reload();
    }

    @Override
    public final void onLoadMore(final int page, Boolean refresh) {
        if (recyclerView != null) {
            recyclerView.post(new RefreshRunnable(this, 2));
            if (refresh) {
                loadPage(page, false);
            } else {
                recyclerView.post(new RefreshRunnable(this, 3));
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (adapter != null && recyclerView != null) {
            final RecyclerView listView = recyclerView;
            listView.setAdapter(null);
            recyclerView = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter stops the RecyclerView from holding it once the view is gone.
        if (adapter != null && recyclerView != null) {
            final RecyclerView listView = recyclerView;
            listView.setAdapter(null);
            recyclerView = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PremiumManager.getInstance().isPremium();
        subCategoryIds = PremiumManager.getInstance().getSelectedTags();
        if (PremiumManager.getInstance().isPremium() != premium) {
            premium = PremiumManager.getInstance().isPremium();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (subCategoryIds != null && subCategoryIds.length > 0) {
            if (adapter != null) {
                adapter.tags = subCategoryIds;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
