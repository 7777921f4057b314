/*
 * Shows one catalog's shapes in a three-column grid, fetched 30 per page with JSON POST requests
 * through ActionRouter's request queue. loadShapes sets isLoading and sends either a guest login,
 * when no session token is stored, or the page request with a bearer token. A successful page
 * lands in onPageLoaded, and errors go to listener objects that receive the page and the progress
 * flag. The items list is shared with the adapter and also holds placeholder rows (a null for
 * loading, id -11 for retry), so every change to it needs a notify call. Scrolling to the end asks
 * for the page after loadedPage.
 */
package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionRouter;
import unnamed.AddLoadingItemRunnable;
import unnamed.ApiEndpoints;
import unnamed.AppState;
import unnamed.DataResponse;
import unnamed.GsonRequest;
import unnamed.GuestLoginResponse;
import unnamed.ImageListAdapter;
import unnamed.ImageLoader2;
import unnamed.ListErrorListener;
import unnamed.LoadMoreListener2;
import unnamed.BgImage;
import unnamed.PremiumManager;
import unnamed.ProgressItemUpdater;
import unnamed.SessionResponseListener;
import unnamed.ShapeListActivityHolder;
import unnamed.ShapeListErrorListener;

/**
 * The shapes to crop an image into (bundle img_path, catalog_id), loaded page by page with the
 * session token (a guest login first when there is none). A picked shape opens
 * ObCShapeMainActivity (request 1001); its crop_result becomes this screen's result.
 */
public class ObCShapeListActivity extends AppCompatActivity implements LoadMoreListener2 {
    /** Read by callers only (state slots). */
    public static final int STATE_FLAG = 0;
    public static final int STATUS_FLAG = 0;
    public static final int requestCode = 1001;
    /**
     * Sent as item_count in every page request.
     */
    public static final int ITEMS_PER_PAGE = 30;

    public String imagePath;
    public int catalogId;
    public ImageView imgPreview;
    public LinearLayout layAdContainer;
    public RecyclerView contentView;
    public View progressView;
    public View errorView;
    public View emptyView;
    /** Shapes; a null entry is the loading row, an item with id -11 the retry row. */
    public final ArrayList items = new ArrayList();
    public ImageListAdapter adapter;
    public boolean isLoading;
    public boolean hasNextPage;
    public int loadedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_shape_list);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            imagePath = bundle.getString("img_path");
            catalogId = bundle.getInt("catalog_id");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        imgPreview = findViewById(R.id.imgPreview);
        layAdContainer = findViewById(R.id.layAdContainer);
        contentView = findViewById(R.id.listShapes);
        progressView = findViewById(R.id.progressBar);
        errorView = findViewById(R.id.errorView);
        emptyView = findViewById(R.id.emptyView);
        if (imagePath != null) {
            Glide.with(this).load(imagePath).into(imgPreview);
        }
        adapter = new ImageListAdapter();
        adapter.items = items;
        adapter.activity = this;
        adapter.config = new ShapeListActivityHolder(this);
        adapter.itemFactory = AppState.getInstance().analyticsEvent;
        adapter.loadMoreListener = this;
        adapter.imageLoader = new ImageLoader2((android.content.Context) this);
        adapter.isPremium = AppState.getInstance().isPurchased;
        // Matches the span count of the grid manager below.
        adapter.columnCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 rows (shapes) take one of the three columns; any other type, such as the
                // loading or retry row, spans the full width.
                return adapter.getItemViewType(position) == 0 ? 1 : 3;
            }
        });
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(adapter);
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only while scrolling down, with no request running, when the server
                // reported a next page and the last visible position reaches the last item.
                // Example: 30 items after page 1, last visible position 29, so onLoadMore(1, TRUE)
                // asks for page 2.
                if (dy > 0 && !isLoading && hasNextPage && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    onLoadMore(loadedPage, Boolean.TRUE);
                }
            }
        });
        // Retrying from the error view starts again at page 1 with the spinner.
        errorView.setOnClickListener(view -> loadShapes(true, 1));
        loadShapes(true, 1);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** The crop screen's result is this screen's result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the crop screen (1001) is passed on; a cancel leaves this list open.
        if (requestCode == ObCShapeListActivity.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Loads the page after `page` when there is one (scrolling to the end, or the retry row). */
    @Override
    public void onLoadMore(int page, Boolean more) {
        if (more != null && more && !isLoading) {
            // The retry row (-11) gives way to the loading row.
            int last = items.size() - 1;
            // The null check comes first because the loading row is null and cannot be cast.
            // equals on Integer -11 also copes with a null image id.
            if (last >= 0 && items.get(last) != null && Integer.valueOf(-11).equals(((BgImage) items.get(last)).getImgId())) {
                items.remove(last);
                adapter.notifyItemRemoved(last);
            }
            // The change is posted because RecyclerView refuses adapter changes made inside a
            // scroll callback.
            contentView.post(new ProgressItemUpdater(this, 0));
            loadShapes(false, page + 1);
        }
    }

    /** Requests one page of shapes; without a session token a guest login comes first. */
    public void loadShapes(boolean showProgress, Integer page) {
        // Set before any request goes out, so the scroll listener cannot start a second request
        // for the same page.
        isLoading = true;
        errorView.setVisibility(View.GONE);
        if (showProgress) {
            progressView.setVisibility(View.VISIBLE);
        }
        String token = AppState.getInstance().sessionToken;
        // The in-memory token is tried first, then the one PremiumManager stores; only when both
        // are null or empty does the guest login run.
        if (token == null || token.isEmpty()) {
            token = PremiumManager.getInstance().getSessionToken();
        }
        if (token == null || token.isEmpty()) {
            GsonRequest<GuestLoginResponse> login = new GsonRequest<>(ApiEndpoints.GUEST_LOGIN_URL, "{}", GuestLoginResponse.class, null,
                    new SessionResponseListener(this, page, showProgress), new ListErrorListener(this, page));
            login.setShouldCache(false);
            // 60 s timeout, one retry and a backoff multiplier of 1, so the retry also waits 60 s.
            login.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            ActionRouter.getInstance(this).addRequest(login);
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // Example: catalogId 12, page 2 gives {"catalog_id":12,"page":2,"item_count":30}.
        String body = "{\"catalog_id\":" + catalogId + ",\"page\":" + page + ",\"item_count\":" + ITEMS_PER_PAGE + "}";
        GsonRequest<DataResponse> request = new GsonRequest<>(ApiEndpoints.IMAGES_BY_CATALOG_ALT_URL, body, DataResponse.class, headers,
                response -> onPageLoaded(page, response), new ShapeListErrorListener(this, page, showProgress, token));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        ActionRouter.getInstance(this).addRequest(request);
    }

    /** Adds the page's shapes that are not listed yet; an empty first page shows the empty view. */
    public void onPageLoaded(int page, DataResponse response) {
        isLoading = false;
        hideProgressBar();
        // The null loading row is removed before new items are appended, so it does not end up in
        // the middle of the list.
        removeLoadingRow();
        // A response without data is handled as a failed page that may show a retry.
        if (response == null || response.getData() == null) {
            onRequestFailed(this, page, true);
            return;
        }
        ArrayList result = response.getData().getResult();
        // Only an explicit true keeps paging; null or false stops the scroll trigger.
        hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        loadedPage = page;
        if (result != null) {
            for (Object object : result) {
                BgImage shape = (BgImage) object;
                // Shapes already listed under the same image id are dropped across pages. A shape
                // with a null id never matches in containsShape, so it is always added.
                if (!containsShape(shape.getImgId())) {
                    items.add(shape);
                }
            }
        }
        adapter.pageCount = page;
        adapter.notifyDataSetChanged();
        // The empty view shows only when nothing at all is listed, for example when page 1 returns
        // no result.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean containsShape(Integer imgId) {
        for (Object object : items) {
            if (object != null && imgId != null && imgId.equals(((BgImage) object).getImgId())) {
                return true;
            }
        }
        return false;
    }

    private void removeLoadingRow() {
        // The loading row is a null at the end of the list; ProgressItemUpdater mode 1 runs
        // directly here, not posted.
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            new ProgressItemUpdater(this, 1).run();
        }
    }

    /** A new session token is stored: the failed page is asked again. */
    public void retryRequest(boolean showProgress, Integer page) {
        loadShapes(showProgress, page);
    }

    /** 400: the stored session token is refused, so the next request logs in again. */
    public void handleBadRequest(Integer page, boolean showProgress) {
        AppState.getInstance().sessionToken = null;
        // Both copies are cleared: the one in memory to null and the stored one to empty.
        // loadShapes treats either as missing, so the next request logs in first. No request is
        // sent from here.
        PremiumManager.getInstance().setSessionToken("");
    }

    /** After a failed page: the first page shows the error view, a later one a retry row. */
    public static void onRequestFailed(ObCShapeListActivity activity, Integer page, boolean showRetry) {
        activity.isLoading = false;
        activity.hideProgressBar();
        activity.removeLoadingRow();
        // Example: page 3 fails with showRetry, so pageCount drops to 2 and AddLoadingItemRunnable
        // is posted. A failure on page 1, or with showRetry false, goes to the error view; a null
        // page counts as page 1.
        if (page != null && page > 1 && showRetry) {
            activity.adapter.pageCount = page - 1;
            activity.contentView.post(new AddLoadingItemRunnable(activity));
        } else {
            showErrorView(activity, page == null ? 1 : page, showRetry);
        }
    }

    /** Shows the tap-to-retry view while no shape is listed. */
    public static void showErrorView(ObCShapeListActivity activity, int page, boolean show) {
        activity.isLoading = false;
        // The view shows only when asked for and while no shape is listed. With shapes already on
        // screen, a failure leaves the view hidden.
        activity.errorView.setVisibility(show && activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void hideProgressBar() {
        progressView.setVisibility(View.GONE);
    }
}
