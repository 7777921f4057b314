/*
 * One class serves as both the success and the error callback for two requests, and kind chooses
 * which reply it reads. showProgress is passed on whenever it starts the catalog load again. Every
 * callback first checks that the activity is alive and the fragment attached. Catalog replies are
 * merged into fragment.catalogs, and the pager is rebuilt only when needed. Failures end in
 * showError, which hides the progress bar and leaves the retry view to updateErrorView.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.invitationcardmaker.videomaker.R;

/**
 * Replies of BackgroundOptionsFragment's requests. Kind 0: getCatalogBySubCategoryId, whose new
 * catalogs (is_featured 0, by catalog_id) join the tabs; 400 starts a guest login, 401 carries the
 * new token in "cause" and retries. Kind 1: doLoginForGuest, whose token is stored before the
 * catalogs load again.
 */
public final class CatalogSuccessListener implements Response.Listener<Object>, Response.ErrorListener {
    public final BackgroundOptionsFragment fragment;
    public final int kind;
    public final boolean showProgress;

    public CatalogSuccessListener(BackgroundOptionsFragment fragment, int kind, boolean showProgress) {
        this.fragment = fragment;
        this.kind = kind;
        this.showProgress = showProgress;
    }

    @Override
    public void onResponse(Object response) {
        BackgroundOptionsFragment f = fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (kind == 1) {
            GuestLoginResponse login = (GuestLoginResponse) response;
            // A missing reply, missing data object or empty token all lead to showError(null): no
            // snackbar, and the error view shows only when no catalog is loaded yet.
            String token = login != null && login.getResponse() != null ? login.getResponse().getSessionToken() : null;
            if (token != null && !token.isEmpty()) {
                storeToken(token);
                f.fetchTemplates(showProgress);
            } else {
                showError(null);
            }
            return;
        }
        f.hideProgressBar();
        CatalogResponse reply = (CatalogResponse) response;
        boolean added = false;
        if (reply != null && reply.getResponse() != null && reply.getResponse().getCatalogList() != null) {
            for (CatalogItem item : reply.getResponse().getCatalogList()) {
                // Skips featured catalogs and those without an id; a missing is_featured counts as
                // 0, so the catalog is kept.
                if (item == null || item.getCatalogId() == null || item.getIsFeatured() != 0) {
                    continue;
                }
                boolean present = false;
                for (CatalogItem current : f.catalogs) {
                    // intValue compares the numbers, since == on two Integer objects would compare
                    // references. For example, with ids 3 and 5 present and a reply of 5, 7
                    // (featured) and 9, only 9 is added.
                    if (current.getCatalogId().intValue() == item.getCatalogId().intValue()) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    f.catalogs.add(item);
                    added = true;
                }
            }
        }
        // Rebuilds the pager only when a catalog was added or no pager adapter exists yet, so a
        // reply with nothing new leaves the tabs as they are.
        if (added || f.viewPager == null || f.viewPager.getAdapter() == null) {
            f.setupViewPager();
        }
        updateErrorView(false);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundOptionsFragment f = fragment;
        if (!ShareUtils.isContextAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (kind == 0 && error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            if (apiError.getCode() == 400) {
                f.fetchCatalogs();
                return;
            }
            // A 401 without a cause falls through to showError with its message.
            if (apiError.getCode() == 401 && apiError.getErrCause() != null && !apiError.getErrCause().isEmpty()) {
                storeToken(apiError.getErrCause());
                f.fetchTemplates(showProgress);
                return;
            }
            showError(error.getMessage());
            return;
        }
        // For kind 1, or for an error that is not an ApiError, the ApiError's message or else the
        // no-internet text is shown.
        showError(error instanceof ApiError ? error.getMessage() : f.getString(R.string.err_no_internet_backgrounds));
    }

    /** The session token goes to the preferences and to the stock-video settings. */
    private static void storeToken(String token) {
        PremiumManager.getInstance().setSessionToken(token);
        AppSettings.getInstance().sessionToken = token;
    }

    private void showError(String message) {
        fragment.hideProgressBar();
        updateErrorView(fragment.catalogs.isEmpty());
        if (message != null && !message.isEmpty() && fragment.errorLayout != null && fragment.anchorView != null) {
            ShareUtils.showSnackbarAnchored(fragment.activity, fragment.errorLayout, fragment.anchorView, message);
        }
    }

    /** Ends the retry spinner; the error view (tap to retry) shows after a failure with no catalog loaded. */
    private void updateErrorView(boolean show) {
        // Either view may be null, so each is checked on its own.
        if (fragment.errorProgressBar != null) {
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (fragment.errorLayout != null) {
            fragment.errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
