/*
 * Android fragment that shows a paged, vertical list of sample cards and opens the chosen card in
 * EditActivity. onAttach and onCreate set the activity, sub-category, premium flag and stores, in
 * that order. onViewCreated builds a SampleAdapter over the items list and calls refreshList,
 * which clears the rows and requests page 1. loadPage sends an authorised Volley request and falls
 * back to fetchSampleList when no session token is stored. The static finishLoading clears
 * placeholder rows and shows the error view when page 1 comes back empty. The adapter asks for
 * later pages through onLoadMore, and onResume redraws rows when the premium state or the selected
 * tags change.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SampleImageListFragment extends BaseFragment4 implements LoadMoreListener2, ViewClickCallback {
    public static final int DEFAULT_SUB_CATEGORY = 0;
    public Activity activity;
    public SampleAdapter adapter;
    public ImageLoader2 imageCache;
    public boolean isLoading;
    public HapticRelativeLayout mErrorView;
    public ProgressBar mErrorProgressBar;
    /**
     * Card that gotoEditScreen opens; gotoEditScreen does nothing while this is null.
     */
    public CardObj selectedSample;
    /**
     * Tag strings from PremiumManager, reloaded in onViewCreated and onResume; gotoEditScreen
     * compares them with a card's jsonId written in decimal.
     */
    public String[] selectedTags;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public DialogCancelListener sampleStore;
    public SampleRepository offlineStore;
    public LayerStore localStore;
    /**
     * Created in onCreate together with retryRunnable (RefreshRunnable variant 1); both teardown
     * callbacks remove pending posts of that runnable and then null the pair.
     */
    public Handler handler;
    public Runnable retryRunnable;
    public HapticImageView btnBottomTop;
    /**
     * Rows the adapter displays; a row whose jsonId is -11 is a loading placeholder that
     * removeLoadingItem takes out.
     */
    public final ArrayList<CardObj> items = new ArrayList<>();
    /** Json ids (Integer) of the templates already unlocked on this device. */
    public final ArrayList cachedItems = new ArrayList();
    /**
     * Stays 0 until onAttach parses it from a string resource; loadPage sends it with each page
     * request.
     */
    public int subCategoryId;
    /**
     * Premium state at the last check; onResume compares the current state with it to decide
     * whether every row must be redrawn.
     */
    public boolean isPro;

    public SampleImageListFragment() {
        String baseUrl = ApiEndpoints.BASE_URL;
        this.subCategoryId = 0;
        this.isPro = false;
    }

    /**
     * Cleans up after a page arrives: stops the spinner, then removes the footer row and the -11
     * placeholder, before the page-1 and last-page handling below.
     */
    public static void finishLoading(SampleImageListFragment fragment, int page, boolean isLastPage) {
        fragment.removeLoadMoreFooter();
        fragment.removeLoadingItem();
        // With page 1 and still no rows, control reaches showErrorIfEmpty, which shows the error
        // view.
        if (page == 1) {
            ArrayList<CardObj> list = fragment.items;
            if (list == null || list.size() == 0) {
                ArrayList<CardObj> offlineItems = new ArrayList<>();
                if (offlineItems.size() > 0) {
                    list.addAll(offlineItems);
                    SampleAdapter sampleAdapter = fragment.adapter;
                    sampleAdapter.notifyItemInserted(sampleAdapter.items.size());
                } else {
                    fragment.showErrorIfEmpty();
                }
            }
        }
        // On the last page the adapter stops asking for more, and a RefreshRunnable (variant 0) is
        // queued to run later on the list's UI thread.
        if (isLastPage) {
            fragment.adapter.loadMoreActive = Boolean.FALSE;
            fragment.recyclerView.post(new RefreshRunnable(fragment, 0));
        }
    }

    /**
     * Guest-login request used when no session token is stored; one SampleListCallback is built
     * for success and another for error, each carrying page and showDialog.
     */
    public final void fetchSampleList(int page, Boolean showDialog) {
        Response.Listener<GuestLoginResponse> successLoadListener = new SampleListCallback(this, 0, page, showDialog);
        Response.ErrorListener errorLoadListener = new SampleListCallback(this, 0, page, showDialog);
        GsonRequest<GuestLoginResponse> jsObjRequest = new GsonRequest<>(ApiEndpoints.GUEST_LOGIN_ENDPOINT, "{}", GuestLoginResponse.class, null, successLoadListener, errorLoadListener);
        // The request is built before this check, but a finished activity or a detached fragment
        // means it is never queued.
        if (!ShareUtils.isContextAlive(this.activity) || !isAdded()) {
            return;
        }
        jsObjRequest.setShouldCache(false);
        // Volley retry policy: an initial timeout of ApiEndpoints.ONE_MINUTE_MILLIS, one retry and
        // a backoff multiplier of 1.0, so the retry waits just as long.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f));
        ActionRouter.getInstance(this.activity).addRequest(jsObjRequest);
    }

    /**
     * Requests one page of samples. The last flag shows the refresh spinner; it is also passed on
     * as showDialog when a guest login is needed first. Any exception, such as a null page or a
     * view not yet created, is printed and swallowed.
     */
    public final void loadPage(Integer page, Boolean last) {
        try {
            ArrayList<CardObj> arrayList = this.items;
            removeLoadingItem();
            // Example: page 1 with an empty list shows the spinner even when last is false; page 3
            // with rows present shows it only when last is true.
            if (last.booleanValue() || (page.intValue() == 1 && arrayList.size() == 0)) {
                this.swipeRefresh.setRefreshing(true);
            }
            String tokenGuest = PremiumManager.getInstance().getSessionToken();
            // A null or empty token sends the guest-login request instead, and this call ends
            // there.
            if (tokenGuest == null || tokenGuest.length() == 0) {
                fetchSampleList(page.intValue(), last);
                return;
            }
            // Request body: the given page, catalog 0, 10 items per page, this fragment's
            // sub-category and a last-sync time of "0", serialised with Gson.
            CatalogSyncState jsObjCatalogSyncState = new CatalogSyncState();
            jsObjCatalogSyncState.setPage(page);
            jsObjCatalogSyncState.setCatalogId(0);
            jsObjCatalogSyncState.setItemCount(10);
            jsObjCatalogSyncState.setSubCategoryId(this.subCategoryId);
            jsObjCatalogSyncState.setLastSyncTime("0");
            String jsonRequest = new Gson().toJson(jsObjCatalogSyncState, CatalogSyncState.class);
            SampleAdapter sampleAdapter = this.adapter;
            // Clears the adapter's pending-load flag before the new request goes out.
            if (sampleAdapter != null) {
                sampleAdapter.loadMorePending = false;
            }
            Response.Listener<ApiResponse2> successLoadListener = new ListLoadListener(this, page);
            Response.ErrorListener errorLoadListener = new TemplateLoadErrorListener(this, page, last);
            Map<String, String> params = new HashMap<>();
            // The session token is sent as "Bearer <token>" under the Authorization key.
            params.put("Authorization", "Bearer " + tokenGuest);
            GsonRequest<ApiResponse2> jsObjRequest = new GsonRequest<>(ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL, jsonRequest, ApiResponse2.class, params, successLoadListener, errorLoadListener);
            if (!ShareUtils.isContextAlive(this.activity) || !isAdded()) {
                return;
            }
            jsObjRequest.addParam("api_name", ApiEndpoints.JSON_SAMPLE_WEBP_SYNC_URL);
            jsObjRequest.addParam("request_json", jsonRequest);
            jsObjRequest.setShouldCache(true);
            // Invalidating with fullExpire false only soft-expires the cached entry, so Volley may
            // deliver the cached page first and then refresh it from the network.
            ActionRouter.getInstance(this.activity).getRequestQueue().getCache().invalidate(jsObjRequest.getCacheKey(), false);
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f));
            ActionRouter.getInstance(this.activity).addRequest(jsObjRequest);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Starts EditActivity with the sample data as extras. The isPro argument is stored as
     * "is_free" and isTagged as "sample_free". Nothing starts if the activity is gone or the
     * fragment is detached, and failures are printed, not thrown.
     */
    public final void openEditor(int isOffline, int jsonId, String json, String sampleImg, float width, float height, int isPro, int isTagged) {
        try {
            if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
                Intent intent = new Intent(this.activity, EditActivity.class);
                intent.putExtra("orientation", 0);
                intent.putExtra("json_obj", json);
                intent.putExtra("is_offline", isOffline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", width);
                intent.putExtra("sample_height", height);
                intent.putExtra("is_free", isPro);
                intent.putExtra("sample_free", isTagged);
                startActivity(intent);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Hides the error view and its progress bar, but only when both views exist; otherwise it does
     * nothing.
     */
    public final void hideErrorView() {
        HapticRelativeLayout hapticRelativeLayout = this.mErrorView;
        if (hapticRelativeLayout != null) {
            ProgressBar progressBar = this.mErrorProgressBar;
            if (progressBar == null) {
                return;
            }
            hapticRelativeLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removes at most one -11 loading placeholder, looking first at the last row and then at the
     * second-to-last row.
     */
    public final void removeLoadingItem() {
        ArrayList<CardObj> arrayList = this.items;
        try {
            // Example: with rows [A, B, placeholder], index 2 is removed, and the new size 2 is
            // the removed position that the adapter is told about.
            if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1) != null && arrayList.get(arrayList.size() - 1).getJsonId() != null && arrayList.get(arrayList.size() - 1).getJsonId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 1);
                this.adapter.notifyItemRemoved(arrayList.size());
            } else if (arrayList.size() > 1 && arrayList.get(arrayList.size() - 2) != null && arrayList.get(arrayList.size() - 2).getJsonId() != null && arrayList.get(arrayList.size() - 2).getJsonId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 2);
                // Removing index size-2 shifts the last row down. The notified position is the new
                // size minus one, which is the removed index.
                this.adapter.notifyItemRemoved(arrayList.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner, then may drop the last row; the index passed to notifyItemRemoved
     * is the new size, which equals the removed position.
     */
    public final void removeLoadMoreFooter() {
        this.swipeRefresh.setRefreshing(false);
        ArrayList arrayList = this.items;
        if (arrayList.size() > 0) {
            ArrayList<CardObj> arrayList2 = this.items;
            // Only when StringUtils.elementAt(items, 1) yields null is the last row removed;
            // exceptions thrown by the removal are printed and swallowed.
            if (StringUtils.elementAt(arrayList2, 1) == null) {
                try {
                    arrayList.remove(arrayList.size() - 1);
                    this.adapter.notifyItemRemoved(arrayList.size());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts over from page 1; it does nothing until onViewCreated has built the adapter.
     */
    public final void refreshList() {
        SampleAdapter sampleAdapter;
        ArrayList<CardObj> arrayList = this.items;
        if (arrayList == null || (sampleAdapter = this.adapter) == null) {
            return;
        }
        arrayList.clear();
        SampleAdapter sampleAdapter2 = this.adapter;
        if (sampleAdapter2 != null) {
            sampleAdapter2.notifyDataSetChanged();
        }
        // Passing true as last keeps the spinner visible while the first page loads.
        loadPage(1, true);
    }

    /**
     * Shows the error view only when there are no rows; any rows at all hide it again through
     * hideErrorView.
     */
    public final void showErrorIfEmpty() {
        ArrayList<CardObj> arrayList = this.items;
        boolean isEmpty = arrayList == null || arrayList.size() == 0;
        if (!isEmpty) {
            hideErrorView();
            return;
        }
        HapticRelativeLayout hapticRelativeLayout = this.mErrorView;
        if (hapticRelativeLayout != null) {
            ProgressBar progressBar = this.mErrorProgressBar;
            if (progressBar == null) {
                return;
            }
            hapticRelativeLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the selected card in the editor, with isFree set to 1 when the selected tags contain
     * the card's jsonId.
     */
    public final void gotoEditScreen() {
        int isFree = 0;
        CardObj cardObj = this.selectedSample;
        if (cardObj != null) {
            int jsonObjId = cardObj.getJsonId().intValue();
            String[] strArr = this.selectedTags;
            if (strArr != null && strArr.length > 0) {
                List stickerTags = new ArrayList();
                Collections.addAll(stickerTags, this.selectedTags);
                if (stickerTags.size() > 0) {
                    // Example: jsonId 42 with tags {"42", "7"} gives 1; tags {"7"} give 0.
                    isFree = stickerTags.contains(String.valueOf(jsonObjId)) ? 1 : 0;
                }
            }
            // Offline cards go to the editor as the whole card in Gson JSON, with jsonId 0.
            if (this.selectedSample.getIsOffline().intValue() == 1 && this.selectedSample.getIsFree() != null) {
                Gson gson = new Gson();
                openEditor(1, 0, gson.toJson(this.selectedSample, CardObj.class), this.selectedSample.getSampleImage(), this.selectedSample.getWidth(), this.selectedSample.getHeight(), this.selectedSample.getIsFree(), isFree);
            } else {
                Objects.toString(this.selectedSample);
                // Online cards go by jsonId with empty JSON; a card whose isFree is null opens
                // nothing.
                if (this.selectedSample.getIsFree() != null) {
                    openEditor(0, this.selectedSample.getJsonId(), "", this.selectedSample.getSampleImage(), this.selectedSample.getWidth(), this.selectedSample.getHeight(), this.selectedSample.getIsFree(), isFree);
                }
            }
        }
    }

    /**
     * Runs before onCreate, which builds its stores from the activity set here. A sub-category
     * resource that is not an integer makes parseInt throw NumberFormatException.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
        this.isPro = PremiumManager.getInstance().isPremium();
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Creates the stores and the retry handler from the activity that onAttach stored.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sampleStore = new DialogCancelListener(this.activity);
        this.offlineStore = new SampleRepository(this.activity);
        this.imageCache = new ImageLoader2(this.activity);
        this.localStore = new LayerStore(this.activity);
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread for a fragment.
        this.handler = new Handler();
        this.retryRunnable = new RefreshRunnable(this, 1);
    }

    /**
     * Inflates the layout and looks up the list, spinner, scroll-to-top button and error views;
     * the error label is filled in with the app name.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listAllImgByCat);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is turned off, so the spinner only appears when the code sets it.
        this.swipeRefresh.setEnabled(false);
        this.btnBottomTop = (HapticImageView) view.findViewById(R.id.btnBottomTop);
        this.mErrorView = (HapticRelativeLayout) view.findViewById(R.id.errorView);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        this.mErrorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.coder.ffmpeg.R.string.app_name)));
        return view;
    }

    /**
     * Detaches the adapter, cancels a pending retry and drops the stores and the error view. A
     * later onViewCreated therefore finds offlineStore null and keeps the old cachedItems.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.handler != null && this.retryRunnable != null) {
            this.handler.removeCallbacks(this.retryRunnable);
            this.handler = null;
            this.retryRunnable = null;
        }
        if (this.imageCache != null) {
            this.imageCache = null;
        }
        if (this.sampleStore != null) {
            this.sampleStore = null;
        }
        if (this.offlineStore != null) {
            this.offlineStore = null;
        }
        if (this.localStore != null) {
            this.localStore = null;
        }
        if (this.mErrorView != null) {
            this.mErrorView = null;
        }
    }

    /**
     * Repeats the adapter and handler clean-up; the null checks make it do nothing when
     * onDestroyView has already run it.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.handler != null && this.retryRunnable != null) {
            this.handler.removeCallbacks(this.retryRunnable);
            this.handler = null;
            this.retryRunnable = null;
        }
    }

    /**
     * Called by the adapter for a later page. It always queues RefreshRunnable variant 2; when
     * showDialog is false it queues variant 3 instead of loading.
     */
    @Override // unnamed.LoadMoreListener2
    public final void onLoadMore(int page, Boolean showDialog) {
        this.recyclerView.post(new RefreshRunnable(this, 2));
        if (showDialog.booleanValue()) {
            loadPage(page, false);
        } else {
            this.recyclerView.post(new RefreshRunnable(this, 3));
        }
    }

    /**
     * Reloads the selected tags after returning to the screen. A change in premium state redraws
     * every row; otherwise a non-empty tag set is handed to the adapter and the rows are redrawn.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        PremiumManager.getInstance().isPremium();
        this.selectedTags = PremiumManager.getInstance().getSelectedTags();
        if (PremiumManager.getInstance().isPremium() != this.isPro) {
            this.isPro = PremiumManager.getInstance().isPremium();
            SampleAdapter sampleAdapter = this.adapter;
            if (sampleAdapter != null) {
                sampleAdapter.notifyDataSetChanged();
            }
        } else {
            String[] strArr = this.selectedTags;
            if (strArr != null && strArr.length > 0) {
                SampleAdapter sampleAdapter2 = this.adapter;
                if (sampleAdapter2 != null) {
                    sampleAdapter2.tags = strArr;
                    sampleAdapter2.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fills cachedItems, styles the spinner, wires the click handlers and builds the adapter, then
     * starts the first load through refreshList.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.offlineStore != null) {
            this.cachedItems.clear();
            this.cachedItems.addAll(this.offlineStore.getSampleIds());
        }
        this.selectedTags = PremiumManager.getInstance().getSelectedTags();
        if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorStart), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorEnd));
        }
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 17));
        this.btnBottomTop.setOnHapticClickListener(new ActionRouter(this, 14));
        this.mErrorView.setOnHapticClickListener(new DialogAction(this, 19));
        if (ShareUtils.isContextAlive(this.activity) && isAdded()) {
            ArrayList<CardObj> arrayList = this.items;
            if (arrayList != null) {
                arrayList.clear();
            }
            LinearLayoutManager manager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
            this.recyclerView.setLayoutManager(manager);
            // The adapter gets the same items list the fragment edits, along with its own image
            // loader built on the application context.
            this.adapter = new SampleAdapter(this.activity, this.recyclerView, new ImageLoader2(this.activity.getApplicationContext()), arrayList, this.selectedTags);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.listener = new ShapeSelectListener(this, 13);
            this.adapter.pageCallback = new MessageInfoFactoryWrapper(this, 17);
            this.adapter.clickCallback = this;
            this.adapter.loadMoreListener = this;
        }
        // Runs even when the guard above skipped the adapter setup; refreshList then returns at
        // once and nothing loads.
        refreshList();
    }

    /**
     * Passes the visibility hint to the superclass; nothing else changes.
     */
    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
