/*
 * Handles a failed font search request for one fragment, query and page. It stops at once if the
 * fragment's activity is gone or the fragment is detached. Otherwise it removes the last page
 * indicator and branches on the error: a 400 re-requests the catalog, and a 401 with a new token
 * stores the token and repeats the search. Any other API error, or any non-API error, logs the
 * error, updates the empty state, shows a message and ends the page request with the error flag
 * set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener implements Response.ErrorListener {

    public final FontSearchFragment fragment;
    public final String query;
    public final Boolean showLoading;
    public final int pageIndex;

    /**
     * The query, page and loading flag are kept so that a 401 can repeat exactly the same search
     * with a fresh token.
     */
    public BgImageErrorListener(FontSearchFragment fontSearchFragment, String query, int pageIndex, Boolean showLoading) {
        this.fragment = fontSearchFragment;
        this.pageIndex = pageIndex;
        this.query = query;
        this.showLoading = showLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // The guard runs before any UI call, so a late error after the screen has closed touches
        // no views.
        if (!ContextUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        // The indicator is removed on every path past the guard, including the retry paths.
        fragment.removeLastFontPageIndicator();

        if(error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            Logger3.logInfo(FontSearchFragment.getLogTag(), "Status Code: " + apiError.getCode());
            switch (apiError.getCode()) {
                case 400:
                    // Returns here, so a 400 shows no error UI while the search is retried.
                    fragment.requestCatalogApi(2, pageIndex, true);
                    return;

                case 401:
                    String authToken = apiError.getErrCause();
                    // A 401 with a missing or empty cause returns without retrying and without the
                    // error UI or finish call below.
                    if (authToken != null && !authToken.isEmpty()) {
                        FontManager.getInstance().authToken = authToken;
                        fragment.searchFonts(query, pageIndex, showLoading);
                    }
                    return;
            }

            // Status codes other than 400 and 401 leave the switch and reach this shared error
            // handling.
            Logger3.logInfo(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:" + apiError.getMessage());
            fragment.updateCatalogEmptyState();
            ContextUtils.showMessage(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, apiError.getMessage());
            FontSearchFragment.onSearchRequestFinished(fragment, pageIndex, true);

        }else{
            // Non-API errors end the same way as API errors; the stack trace is logged and a plain message is shown.
            String message = Logger3.getStackTrace(error);
            Logger3.logInfo(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:"+ message);
            fragment.updateCatalogEmptyState();
            ContextUtils.showMessage(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, Logger3.getErrorMessage(error));
            FontSearchFragment.onSearchRequestFinished(fragment, pageIndex, true);
        }

    }
}
