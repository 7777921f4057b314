/*
 * One class serves both FilterFragment requests, and kind tells the two apart. Every callback
 * stops early once the activity is gone or the fragment is detached. A successful guest login
 * stores its token and calls fetchCategories again with the same refresh flag. On a category
 * failure, a 400 reply falls back to the public categories, and a 401 reply that carries a cause
 * stores that cause as the token and retries. Featured categories are upserted into categoryStore,
 * and the displayed list is then rebuilt from the whole store.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Answers of FilterFragment's requests: kind 0 the categories (getCatalogBySubCategoryIdWithLastSyncTime),
 * kind 1 the guest login made first when no token is stored. New featured categories join the
 * stored ones (sync_history) and the list is rebuilt with the custom-design row first.
 */
public final class CategoryListCallback implements Response.Listener, Response.ErrorListener {
    public final FilterFragment fragment;
    public final int kind;
    /**
     * Passed unchanged to every retry, whether it is fetchCategories or fetchPublicCategories.
     */
    public final boolean refresh;

    public CategoryListCallback(FilterFragment fragment, int kind, boolean refresh) {
        this.fragment = fragment;
        this.kind = kind;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object obj) {
        FilterFragment f = this.fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (kind == 1) {
            GuestLoginResponse login = (GuestLoginResponse) obj;
            String token = login == null || login.getResponse() == null ? null : login.getResponse().getSessionToken();
            if (token != null && !token.isEmpty()) {
                PremiumManager.getInstance().setSessionToken(token);
                f.fetchCategories(refresh);
            } else {
                // If the login brings no token, nothing is retried: the spinner stops and the view
                // state updates, with no message shown.
                FilterFragment.stopRefreshing(f);
                f.updateViewState();
            }
            return;
        }
        // Stopped before the reply is examined, so the spinner ends even when the reply is
        // unusable.
        FilterFragment.stopRefreshing(f);
        CategoryResponse2 response = (CategoryResponse2) obj;
        // All of these must be present. Otherwise nothing is stored or rebuilt, and only
        // updateViewState below runs.
        if (response != null && response.getData() != null && response.getData().getCategoryList() != null && f.categoryStore != null && f.presenter != null) {
            for (NamedItem item : response.getData().getCategoryList()) {
                // Only items whose isFeatured is exactly 1 are kept; null or any other value is
                // skipped.
                if (item.getIsFeatured() == null || item.getIsFeatured() != 1) {
                    continue;
                }
                // This upserts on sync_catalog_id: an existing row is updated, otherwise one is
                // inserted, so syncing again does not duplicate catalogs.
                if (f.presenter.recordExists(com.core.database.providers.BusinessCardContentProvider.SYNC_CONTENT_URI, "sync_catalog_id", item.getCatalogId())) {
                    f.categoryStore.updateCatalog(item);
                } else {
                    f.categoryStore.insertCatalog(item);
                }
            }
            if (response.getData().getLastSyncTime() != null) {
                PremiumManager.getInstance().editor.putString("category_last_sync", response.getData().getLastSyncTime()).commit();
            }
            ArrayList categories = f.categories;
            // Row 0 is kept and put back first, and the rest is refilled from the store. For
            // example, [custom, A, B] with a store holding A, B and C becomes [custom, A, B, C].
            // An empty list gets no leading row.
            NamedItem custom = categories.isEmpty() ? null : (NamedItem) categories.get(0);
            categories.clear();
            if (custom != null) {
                categories.add(custom);
            }
            categories.addAll(f.categoryStore.getAllCatalogs());
            if (f.adapter != null) {
                // The adapter's filtered copy is replaced with the full list, and any current
                // filter result is discarded.
                f.adapter.filteredItems.clear();
                f.adapter.filteredItems.addAll(categories);
                f.adapter.notifyDataSetChanged();
            }
        }
        f.updateViewState();
    }

    /** 400 logs in as guest again, a 401's cause is the new token; other errors show the message. */
    @Override
    public void onErrorResponse(VolleyError error) {
        FilterFragment f = this.fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        // Retries apply only to the category request failing with an ApiError. Login failures and
        // other error types fall through to the snackbar.
        if (kind == 0 && error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int code = FontListUtils.countRead(apiError);
            if (code == 400) {
                f.fetchPublicCategories(refresh);
                return;
            }
            // A 401 without a non-empty cause is not retried and is reported like any other error.
            if (code == 401 && apiError.getErrCause() != null && !apiError.getErrCause().isEmpty()) {
                PremiumManager.getInstance().setSessionToken(apiError.getErrCause());
                f.fetchCategories(refresh);
                return;
            }
        }
        FilterFragment.stopRefreshing(f);
        ShareUtils.showSnackbarText(f.activity, f.categoryList, Logger3.getErrorMessage(error));
        f.updateViewState();
    }
}
