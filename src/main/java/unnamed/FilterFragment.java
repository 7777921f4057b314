/*
 * Shows a searchable list of catalog categories, each row drawn over a left-to-right gradient, and
 * opens a catalog screen or a sign-up screen when a row is tapped. onCreateView binds the views;
 * onViewCreated then wires listeners, builds the adapter over the shared categories list, seeds it
 * with a custom-design entry plus any locally stored catalogs, and picks between the list and the
 * error view. fetchCategories posts a catalog sync request when a session token exists and a
 * guest-login request otherwise, both answered through CategoryListCallback.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.example.hapticfeedback.HapticEditText;
import com.example.hapticfeedback.HapticRelativeLayout;
import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterFragment extends BaseFragment4 implements ItemCheckListener {
    /**
     * Set in onViewCreated; the destroy callbacks only detach it from the list when it is
     * non-null.
     */
    public FilterableAdapter adapter;
    public RelativeLayout emptyView;
    public HapticRelativeLayout errorView;
    public HapticEditText searchInput;
    public CardView searchLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar errorProgress;
    /**
     * Copied from baseActivity in onAttach; the methods that touch it assume onAttach has already
     * run.
     */
    public Activity activity;
    public RecyclerView categoryList;
    public int subCategoryId = 0;
    public CatalogSyncRepository categoryStore;
    public LayerStore presenter;
    /**
     * Parallel lists of gradient color strings: entry i of startColors and entry i of endColors
     * make row background i, so endColors must be at least as long as startColors.
     */
    public final ArrayList startColors = new ArrayList();
    public final ArrayList endColors = new ArrayList();
    /**
     * Handed to the adapter as its items list, so changes made here reach the adapter without
     * copying; once onViewCreated has run, index 0 holds the custom-design entry.
     */
    public final ArrayList categories = new ArrayList();

    /**
     * Ends the pull-to-refresh spinner and hides the search cursor; returns without effect when
     * either view is unbound, for example before onCreateView.
     */
    public static void stopRefreshing(FilterFragment filterFragment) {
        if (filterFragment.searchInput == null || filterFragment.swipeRefresh == null) {
            return;
        }
        filterFragment.searchInput.setCursorVisible(false);
        filterFragment.swipeRefresh.setRefreshing(false);
    }

    /**
     * Posts an empty JSON body to the guest-login endpoint, with CategoryListCallback in mode 1 as
     * both success and error listener, carrying the refresh flag through. Any exception while
     * building or queuing is printed and swallowed.
     */
    public final void fetchPublicCategories(boolean z) {
        try {
            GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.GUEST_LOGIN_ENDPOINT, "{}", GuestLoginResponse.class, null, new CategoryListCallback(this, 1, z), new CategoryListCallback(this, 1, z));
            // The request is only queued while the activity is alive and the fragment added;
            // otherwise it is built and dropped.
            if (ShareUtils.isContextAlive(this.activity) && this.isAdded()) {
                gsonRequest.setShouldCache(false);
                // Timeout from ApiEndpoints.ONE_MINUTE_MILLIS, one retry, and a backoff multiplier
                // of 1.0, so the retry waits the same timeout.
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f));
                ActionRouter.getInstance(this.activity.getApplicationContext()).addRequest(gsonRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A null or empty session token falls back to the guest path; otherwise a catalog sync for
     * subCategoryId is posted with a bearer header, answered by CategoryListCallback in mode 0.
     */
    public final void fetchCategories(boolean z) {
        try {
            String strK = PremiumManager.getInstance().getSessionToken();
            if (strK == null || strK.length() == 0) {
                fetchPublicCategories(z);
                return;
            }
            if (z && this.searchInput != null && this.swipeRefresh != null) {
                this.searchInput.setCursorVisible(false);
                this.swipeRefresh.setRefreshing(true);
            }
            CatalogSyncState catalogSyncState = new CatalogSyncState();
            catalogSyncState.setSubCategoryId(this.subCategoryId);
            // The last sync time defaults to "0" when the preference was never written, and is
            // sent as is.
            catalogSyncState.setLastSyncTime(PremiumManager.getInstance().preferences.getString("category_last_sync", "0"));
            String json = new Gson().toJson(catalogSyncState, CatalogSyncState.class);
            HashMap map = new HashMap();
            map.put("Authorization", "Bearer ".concat(strK));
            GsonRequest gsonRequest = new GsonRequest(ApiEndpoints.CATALOG_BY_SUBCATEGORY_SYNC_URL, json, CategoryResponse2.class, map, new CategoryListCallback(this, 0, z), new CategoryListCallback(this, 0, z));
            if (ShareUtils.isContextAlive(this.activity) && this.isAdded()) {
                gsonRequest.setShouldCache(false);
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.ONE_MINUTE_MILLIS.intValue(), 1, 1.0f));
                ActionRouter.getInstance(this.activity.getApplicationContext()).addRequest(gsonRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Raises the search card elevation and hides the error view and its progress bar; does nothing
     * if the fragment is detached or any of those views is unbound.
     */
    public final void showSearchBar() {
        if (ShareUtils.isContextAlive(this.activity) && this.isAdded() && this.searchLayout != null && this.errorView != null && this.errorProgress != null) {
            this.searchLayout.setCardElevation(this.activity.getResources().getDimension(R.dimen.dim_3));
            this.errorView.setVisibility(8);
            this.errorProgress.setVisibility(8);
        }
    }

    public final void updateViewState() {
        ArrayList arrayList = this.categories;
        // Fewer than two entries means nothing beyond the custom-design entry at index 0, so the
        // card is flattened and the error view is shown; with two or more, showSearchBar restores
        // the normal state.
        if (arrayList == null || arrayList.size() < 2) {
            if (this.searchLayout == null || this.errorView == null || this.errorProgress == null || this.emptyView == null) {
                return;
            }
            this.searchLayout.setCardElevation(0.0f);
            this.errorView.setVisibility(0);
            this.errorProgress.setVisibility(8);
            this.emptyView.setVisibility(8);
            return;
        }
        showSearchBar();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer,
        // which fails the attach.
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dead activity leaves both stores null; onViewCreated then finds no stored catalogs.
        if (ShareUtils.isContextAlive(this.activity)) {
            this.categoryStore = new CatalogSyncRepository(this.activity);
            this.presenter = new LayerStore(this.activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_category_list, viewGroup, false);
        // onDestroyView drops both, and onCreate does not run again when the view is recreated.
        if (this.categoryStore == null && ShareUtils.isContextAlive(this.activity)) {
            this.categoryStore = new CatalogSyncRepository(this.activity);
            this.presenter = new LayerStore(this.activity);
        }
        this.categoryList = (RecyclerView) viewInflate.findViewById(R.id.listAllCategory);
        this.emptyView = (RelativeLayout) viewInflate.findViewById(R.id.emptyView);
        this.searchLayout = (CardView) viewInflate.findViewById(R.id.laySearch);
        this.searchInput = (HapticEditText) viewInflate.findViewById(R.id.searchIP);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) viewInflate.findViewById(R.id.swipeRefresh);
        this.swipeRefresh = swipeRefreshLayout;
        // Pull-to-refresh is disabled, so the spinner only appears through fetchCategories.
        swipeRefreshLayout.setEnabled(false);
        this.errorView = (HapticRelativeLayout) viewInflate.findViewById(R.id.errorView);
        TextView textView = (TextView) viewInflate.findViewById(R.id.labelError);
        this.errorProgress = (ProgressBar) viewInflate.findViewById(R.id.errorProgressBar);
        textView.setText(String.format(getString(R.string.err_error_list), getString(com.coder.ffmpeg.R.string.app_name)));
        this.activity.getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.categoryList.setLayoutManager(linearLayoutManager);
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
        return viewInflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the list reference is dropped so the RecyclerView no
        // longer holds it; when no adapter was set the list reference is kept.
        if (this.adapter != null && this.categoryList != null) {
            this.categoryList.setAdapter(null);
            this.categoryList = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView = null;
        }
        if (this.categoryStore != null) {
            this.categoryStore = null;
        }
        if (this.presenter != null) {
            this.presenter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.adapter != null && this.categoryList != null) {
            this.categoryList.setAdapter(null);
            this.categoryList = null;
        }
    }

    @Override
    public final void onItemChecked(int i, Boolean bool) {
        // Called by the adapter, which has this fragment as its listener: true swaps the list for
        // the empty view, false restores the list. Ignored while the views are unbound.
        if (this.emptyView == null || this.categoryList == null) {
            return;
        }
        if (bool.booleanValue()) {
            this.emptyView.setVisibility(0);
            this.categoryList.setVisibility(8);
        } else {
            this.emptyView.setVisibility(8);
            this.categoryList.setVisibility(0);
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorStart), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorEnd));
        this.swipeRefresh.setOnRefreshListener(new DialogAction(this, 18));
        this.errorView.setOnHapticClickListener(new ShapeSelectListener(this, 12));
        ArrayList arrayList = this.categories;
        // Gradient backgrounds and the adapter are built only while the activity is alive, the
        // fragment added and the list bound.
        if (ShareUtils.isContextAlive(this.activity) && this.isAdded() && arrayList != null && this.categoryList != null) {
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = this.startColors;
            FontListUtils.addFour(arrayList3, "#d62739", "#506ff1", "#6095fd", "#d57eeb");
            FontListUtils.addFour(arrayList3, "#fdbd72", "#00bcff", "#6e7cff", "#a339c9");
            FontListUtils.addFour(arrayList3, "#36c930", "#26e9a3", "#8d53df", "#f093fb");
            FontListUtils.addFour(arrayList3, "#4facfe", "#43e97b", "#fa709a", "#30cfd0");
            FontListUtils.addFour(arrayList3, "#667eea", "#2af598", "#ff0844", "#ff758c");
            FontListUtils.addFour(arrayList3, "#f83600", "#874da2", "#0fd850", "#209cff");
            arrayList3.add("#243949");
            arrayList3.add("#616161");
            ArrayList arrayList4 = this.endColors;
            FontListUtils.addFour(arrayList4, "#ed5565", "#e58df2", "#96fcf7", "#fcc889");
            FontListUtils.addFour(arrayList4, "#ff9997", "#40d3f9", "#ff53ff", "#ef7b7b");
            FontListUtils.addFour(arrayList4, "#cfe14b", "#0fbdd9", "#6ebdf4", "#f5576c");
            FontListUtils.addFour(arrayList4, "#00f2fe", "#38f9d7", "#fee140", "#330867");
            FontListUtils.addFour(arrayList4, "#764ba2", "#009efd", "#ffb199", "#ff7eb3");
            FontListUtils.addFour(arrayList4, "#f9d423", "#c43a30", "#f9f047", "#68e0cf");
            arrayList4.add("#517fa4");
            arrayList4.add("#9bc5c3");
            // One GradientDrawable per start color, running from startColors[i] on the left to
            // endColors[i] on the right; index 0, for example, pairs #d62739 with #ed5565.
            for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                int[] iArr = {Color.parseColor((String) arrayList3.get(i2)), Color.parseColor((String) arrayList4.get(i2))};
                arrayList2.add(new GradientDrawable(orientation, iArr));
            }
            FilterableAdapter filterableAdapter = new FilterableAdapter();
            filterableAdapter.items = new ArrayList();
            filterableAdapter.filteredItems = new ArrayList();
            new ArrayList();
            // The adapter takes the categories list itself, so the clear and adds below change
            // adapter.items directly.
            filterableAdapter.items = arrayList;
            filterableAdapter.backgrounds = arrayList2;
            this.adapter = filterableAdapter;
            filterableAdapter.listener = this;
            this.categoryList.setAdapter(filterableAdapter);
        }
        // The list is rebuilt on every view creation: the custom-design entry first, then the
        // stored catalogs.
        arrayList.clear();
        // Created with -1 as its first argument; a catalog id of -1 is what onItemClick routes to
        // the sign-up screen rather than a catalog.
        arrayList.add(new NamedItem(-1, getString(R.string.btnCustomDesign), 0));
        ArrayList arrayList5 = new ArrayList();
        if (this.categoryStore != null) {
            arrayList5.clear();
            arrayList5.addAll(this.categoryStore.getAllCatalogs());
        }
        ArrayList arrayList6 = new ArrayList(arrayList5);
        if (arrayList6.size() > 0) {
            arrayList.addAll(arrayList6);
            this.adapter.notifyItemInserted(this.adapter.items.size());
            FilterableAdapter filterableAdapter2 = this.adapter;
            // filteredItems is reset to the full items list so every row shows before any search
            // text is entered.
            filterableAdapter2.filteredItems.clear();
            filterableAdapter2.filteredItems.addAll(filterableAdapter2.items);
            showSearchBar();
            this.emptyView.setVisibility(8);
            this.categoryList.setVisibility(0);
        } else {
            updateViewState();
        }
        this.searchInput.setOnEditorActionListener((textView, actionId, event) -> {
            // The search key only closes the keyboard: the list is already filtered while typing.
            AppUtils.hideSoftKeyboard(this.activity);
            this.searchInput.setCursorVisible(false);
            return true;
        });
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public final void onItemClick(int i, String str) {
    }

    /**
     * Rows are cast to NamedItem: catalog id -1 opens BaseFragmentActivity with
     * EXTRA_FRAGMENT_SIGNUP set to 9, any other id opens BusinessCardMainActivity with it as
     * "catalog_id". A wrong item type or a failed start is printed and swallowed.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
        try {
            int catalogId = ((NamedItem) obj).getCatalogId();
            if (catalogId != -1) {
                int i2 = catalogId;
                try {
                    // Only the catalog path checks that the activity is alive and the fragment
                    // added before starting the screen.
                    if (ShareUtils.isContextAlive(this.activity) && this.isAdded()) {
                        Intent intent = new Intent(this.activity, BusinessCardMainActivity.class);
                        intent.putExtra("catalog_id", i2);
                        startActivity(intent);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else {
                Intent intent2 = new Intent(this.activity, BaseFragmentActivity.class);
                intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 9);
                startActivity(intent2);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }
}
