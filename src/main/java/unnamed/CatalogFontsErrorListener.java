/*
 * Runs as the Volley error callback for one catalog's font request; catalogId is kept so any retry
 * asks for the same catalog.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed download of a catalog's fonts for ObFontCategoryFragment: 400 logs in as a
 * guest again and resumes the download, 401 with a new token in the cause retries it, anything
 * else is shown.
 */
public final class CatalogFontsErrorListener implements Response.ErrorListener {
    public final ObFontCategoryFragment fragment;
    public final int catalogId;

    public CatalogFontsErrorListener(ObFontCategoryFragment fragment, int catalogId) {
        this.fragment = fragment;
        this.catalogId = catalogId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger3.debug(ObFontCategoryFragment.TAG, "Response:" + error.getMessage());
        // Does nothing once the activity is gone or the fragment is detached, so no views or
        // snackbars are touched then.
        if (!ContextUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideDownloadingProgressDialog(true);
        String message;
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            Logger3.debug(ObFontCategoryFragment.TAG, "Status Code: " + apiError.getCode());
            // A 401 never shows a message. With a token in the cause, the request goes out again;
            // without one, the failure is dropped without a word.
            if (apiError.getCode() == 401) {
                String cause = apiError.getErrCause();
                if (cause != null && !cause.isEmpty()) {
                    FontManager.getInstance().authToken = cause;
                    fragment.fetchCatalogFonts(catalogId);
                }
                return;
            }
            // After the 400 recovery starts, its message is still shown below.
            if (apiError.getCode() == 400) {
                fragment.fetchPublicList(2, catalogId);
            }
            message = apiError.getMessage();
        } else {
            // Errors other than ApiError get their text from Logger3.getErrorMessage; an empty
            // text shows no snackbar.
            message = Logger3.getErrorMessage(error);
        }
        Logger3.debug(ObFontCategoryFragment.TAG, "getAllFontsByCatalogId Response:" + message);
        if (message != null && !message.isEmpty()) {
            fragment.showSnackBar(message);
        }
    }
}
