package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;
import java.util.HashMap;

import com.invitationcardmaker.videomaker.R;

/**
 * The shape page of the crop screen's shape panel (ShapeSubFragment): the shapes of the catalog
 * (argument catalog_id) in a horizontal list, paged with the session token (a guest login first
 * when there is none). Tapping a usable shape makes it the crop's mask (ShapeItemClickListener);
 * the current shape (argument shapeUrl) is selected when its page arrives.
 */
public class ShapeEditFragment extends Fragment implements LoadMoreListener2 {
    /**
     * Sent as item_count, so one page holds at most 30 shapes.
     */
    public static final int ITEMS_PER_PAGE = 30;

    public Activity activity;
    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    /** The list itself; shown once shapes exist. */
    public View contentView;
    public View progressView;
    public View errorView;
    public View emptyView;
    /** Shapes; a null entry is the loading row, an item with id -11 the retry row. */
    public final ArrayList shapeList = new ArrayList();
    public ShapeListAdapter shapeAdapter;
    /** The crop screen (set by ShapeSubFragment). */
    public RotateListener rotateListener;
    public String tag;
    public String selectedImageUrl;
    /** The module config; a new session token is stored with it only when it is set. */
    public CropShapeConfig sessionCallback;
    public int catalogId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must be an Activity, or this cast throws.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that onSessionToken knows whether to store a new token with PremiumManager.
        sessionCallback = AppState.getInstance().config;
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedImageUrl = arguments.getString("shapeUrl");
            // A missing catalog_id reads as 0.
            catalogId = arguments.getInt("catalog_id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shape_fragment_shape_list, container, false);
        recyclerView = rootView.findViewById(R.id.listShapes);
        // The list view itself is what showListView makes visible.
        contentView = recyclerView;
        progressView = rootView.findViewById(R.id.progressBar);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new ShapeListAdapter(activity, new ImageLoader2((Context) activity), recyclerView, shapeList);
        shapeAdapter.listener = new ShapeSelectListener(this, 31);
        shapeAdapter.loadMoreListener = this;
        recyclerView.setAdapter(shapeAdapter);
        // Retrying from the error view starts again at the first page, with the progress shown.
        errorView.setOnClickListener(v -> loadShapes(true, 1));
        // A new view starts paging again from the first page.
        shapeList.clear();
        loadShapes(true, 1);
    }

    /** Requests one page of shapes; without a session token a guest login comes first. */
    public void loadShapes(boolean showProgress, Integer page) {
        if (shapeAdapter != null) {
            // Set before any request, including the guest login, so the adapter sees a load in
            // progress.
            shapeAdapter.isLoading = Boolean.TRUE;
        }
        hideErrorView();
        if (showProgress && progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        String token = AppState.getInstance().sessionToken;
        // Falls back to the token PremiumManager keeps, and then to a guest login.
        if (token == null || token.isEmpty()) {
            token = PremiumManager.getInstance().getSessionToken();
        }
        if (token == null || token.isEmpty()) {
            GsonRequest<GuestLoginResponse> login = new GsonRequest<>(ApiEndpoints.GUEST_LOGIN_URL, "{}", GuestLoginResponse.class, null,
                    response -> onSessionToken(response, showProgress, page), new SyncErrorListener(this, page));
            login.setShouldCache(false);
            // 60 s timeout, one retry, and a backoff multiplier of 1, so the retry waits the same
            // 60 s.
            login.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            ActionRouter.getInstance(activity).addRequest(login);
            // The page is asked for again from onSessionToken once a token arrives.
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // Hand-built JSON. For example, catalogId 5 and page 2 give
        // {"catalog_id":5,"page":2,"item_count":30}.
        String body = "{\"catalog_id\":" + catalogId + ",\"page\":" + page + ",\"item_count\":" + ITEMS_PER_PAGE + "}";
        GsonRequest<DataResponse> request = new GsonRequest<>(ApiEndpoints.IMAGES_BY_CATALOG_ALT_URL, body, DataResponse.class, headers,
                new PageResponseListener(this, page), new FetchErrorListener(this, page, showProgress));
        // Not cached, so each page is fetched anew.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        ActionRouter.getInstance(activity).addRequest(request);
    }

    private void onSessionToken(GuestLoginResponse response, boolean showProgress, Integer page) {
        // The login answer may arrive after the activity or the fragment is gone; it is then
        // dropped.
        if (!ShareUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        String token = response == null || response.getResponse() == null ? null : response.getResponse().getSessionToken();
        // A login that yields no token is handled like a failed page, with retry shown.
        if (token == null || token.isEmpty()) {
            hideProgress();
            markSyncFailed(this, page, true);
            return;
        }
        AppState.getInstance().sessionToken = token;
        // AppState always keeps the token. PremiumManager stores it only when the module config is
        // set.
        if (sessionCallback != null) {
            PremiumManager.getInstance().setSessionToken(token);
        }
        // Same page and progress flag; with the token now set, this goes on to the catalog
        // request.
        loadShapes(showProgress, page);
    }

    /** Next page (scrolling to the end, or the retry row): drops the retry row and asks for page. */
    @Override
    public void onLoadMore(int page, Boolean hasNextPage) {
        if (!isAdded() || shapeAdapter == null) {
            return;
        }
        int last = shapeList.size() - 1;
        // The retry row is a BgImage with id -11, so every non-null entry must be a BgImage for
        // this cast.
        if (last >= 0 && shapeList.get(last) != null && Integer.valueOf(-11).equals(((BgImage) shapeList.get(last)).getImgId())) {
            shapeList.remove(last);
            shapeAdapter.notifyItemRemoved(last);
        }
        // A null hasNextPage counts as no further page.
        if (hasNextPage != null && hasNextPage) {
            // A null entry is the loading row; hideLoadingView takes it out again.
            shapeList.add(null);
            shapeAdapter.notifyItemInserted(shapeList.size() - 1);
            // No progress view for later pages, because the loading row shows instead.
            loadShapes(false, page);
        }
    }

    /** A new session token is stored: the failed page is asked again. */
    public void handleUnauthorized(boolean showProgress, Integer page) {
        // Asks again with the same page and progress flag as the failed request.
        loadShapes(showProgress, page);
    }

    /** 400: the stored session token is refused, so the next request logs in again. */
    public void handleBadRequest(Integer page, boolean showProgress) {
        // Both token stores are cleared, so the next loadShapes starts with a guest login. The
        // page itself is not requested again here.
        AppState.getInstance().sessionToken = null;
        PremiumManager.getInstance().setSessionToken("");
    }

    /** Hides the progress and takes the loading row (a trailing null) out of the list. */
    public void hideLoadingView() {
        hideProgress();
        int last = shapeList.size() - 1;
        // Only a trailing null counts as the loading row; nothing else is removed.
        if (last >= 0 && shapeList.get(last) == null) {
            shapeList.remove(last);
            if (shapeAdapter != null) {
                shapeAdapter.notifyItemRemoved(last);
            }
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void showListView() {
        hideEmptyView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /** A page with no new shapes: the paging follows isNextPage; an empty first page shows the empty view. */
    public static void handleEmptyResult(ShapeEditFragment fragment, Integer page, Boolean isNextPage) {
        if (fragment.shapeAdapter != null) {
            // isNextPage is stored as given and may be null.
            fragment.shapeAdapter.isLoading = Boolean.FALSE;
            fragment.shapeAdapter.hasNextPage = isNextPage;
        }
        // The empty view is shown only when page 1 finds an empty list. Later empty pages leave
        // the list as it is.
        if (page != null && page == 1 && fragment.shapeList.isEmpty() && fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** After a failed page: a later page gets a retry row, the first one the error view. */
    public static void onRequestFailed(ShapeEditFragment fragment, Integer page, boolean showRetry) {
        fragment.hideLoadingView();
        // Later pages keep the shapes already shown and get a retry row, posted to run after the
        // list's current work.
        if (page != null && page > 1 && showRetry) {
            if (fragment.recyclerView != null) {
                fragment.recyclerView.post(new AddLoadingFooterRunnable(fragment));
            }
            return;
        }
        if (fragment.shapeAdapter != null) {
            fragment.shapeAdapter.isLoading = Boolean.FALSE;
        }
        if (fragment.errorView != null) {
            // The error view only covers an empty list; with shapes shown, it stays hidden.
            fragment.errorView.setVisibility(showRetry && fragment.shapeList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** The guest login for page failed. */
    public static void markSyncFailed(ShapeEditFragment fragment, int page, boolean showRetry) {
        // A failed guest login is handled the same way as a failed catalog page.
        onRequestFailed(fragment, page, showRetry);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaches the adapter so the list and adapter of the destroyed view are not kept
            // together.
            recyclerView.setAdapter(null);
        }
        // With the adapter null, onLoadMore returns early and the other callbacks skip adapter
        // updates.
        shapeAdapter = null;
    }
}
